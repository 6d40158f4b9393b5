// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/** The one world: block types and sign lines by position. */
public class World {
	private final String name;
	public final Map<String, Material> types = new HashMap<>();
	public final Map<String, String[]> signLines = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	/** Printed for the player who stands there, if any. */
	public Entity spawnEntity(Location location, EntityType type) {
		String at = name;
		for (Player player : Bukkit.getOnlinePlayers()) {
			at = player.getLocation().toString().equals(location.toString()) ? player.getName() : at;
		}
		Bukkit.getServer().print("[" + at + "] " + type.name().toLowerCase() + " launched at " + location);
		return new Entity() {
		};
	}
}
