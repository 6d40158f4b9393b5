// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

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

	public Entity spawnEntity(Location location, EntityType type) {
		Bukkit.getServer().print("[" + name + "] " + type.name().toLowerCase() + " launched at " + location);
		return new Entity() {
		};
	}
}
