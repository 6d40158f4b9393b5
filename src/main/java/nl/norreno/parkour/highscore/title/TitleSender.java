/*
 * Shows a title or subtitle alone to a player by passing null for the other text; times are in
 * ticks.
 */
package nl.norreno.parkour.highscore.title;

import org.bukkit.entity.Player;

public class TitleSender {

	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title) {
		player.sendTitle(title, null, fadeIn, stay, fadeOut);
	}

	public static void sendSubtitle(Player player, int fadeIn, int stay, int fadeOut, String subtitle) {
		player.sendTitle(null, subtitle, fadeIn, stay, fadeOut);
	}
}
