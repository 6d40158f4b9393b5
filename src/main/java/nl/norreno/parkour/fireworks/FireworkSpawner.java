/*
 * Spawns the given number of fireworks at the player's location; zero or less spawns none.
 */
package nl.norreno.parkour.fireworks;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class FireworkSpawner {

	public static void launchFireworks(Player player, int amount) {
		for (int i = 0; i < amount; i++) {
			player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
		}
	}
}
