// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private String key() {
		return x + " " + y + " " + z;
	}

	public Material getType() {
		Material type = world.types.get(key());
		return type == null ? Material.AIR : type;
	}

	public void setType(Material type) {
		world.types.put(key(), type);
		world.signLines.remove(key());
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x, y + face.modY, z);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** A sign's lines, or null for a block that is no sign. */
	public BlockState getState() {
		if (getType() != Material.SIGN_POST && getType() != Material.WALL_SIGN) {
			return null;
		}
		String[] lines = world.signLines.get(key());
		return new Sign(lines == null ? new String[] { "", "", "", "" } : lines);
	}

	public void setLines(String[] lines) {
		world.signLines.put(key(), lines);
	}
}
