// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit.block;

public class Sign implements BlockState {
	private final String[] lines;

	Sign(String[] lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public String[] getLines() {
		return lines;
	}
}
