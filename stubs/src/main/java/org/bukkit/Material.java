// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, EMERALD_BLOCK, GOLD_PLATE, IRON_PLATE, STONE_PLATE, SIGN_POST, WALL_SIGN, DIAMOND, GOLD_INGOT
}
