// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit.potion;

public enum PotionEffectType {
	JUMP, BLINDNESS, CONFUSION, DAMAGE_RESISTANCE, HEAL, HEALTH_BOOST, HUNGER, WITHER, INVISIBILITY, POISON, SLOW, SPEED,
	FIRE_RESISTANCE
}
