/*
 * Builds player-facing text from the Main.messages templates, with colour codes converted and
 * %prefix% and %parkour% filled from the Prefix and parkourName messages. The help, permission and
 * score helpers all send their text through message.
 */
package nl.norreno.parkour.messages;

import nl.norreno.parkour.Main;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class MessageManager {

	/**
	 * Each entry is printed after /parkour by sendHelp, in this order.
	 */
	private static final String[] SUBCOMMANDS = { "reload", "startpoint", "endpoint", "checkpoint", "failheigth",
			"stop", "kick <player>", "ban <player>", "unban <player>", "score [player]", "setscore <player> <score>",
			"reset <player>", "highscore", "coins [player]", "addcoins <player> <coins>", "setcoins <player> <coins>",
			"removecoins <player> <coins>", "data [player]", "clear" };

	// the message with its colour codes, prefix and parkour name filled in
	public static String message(String key) {
		// The prefix and parkour name are converted on their own because they are inserted after
		// the template's & replacement has run.
		return Main.messages.get(key).replaceAll("&", "§")
				.replaceAll("%prefix%", Main.messages.get("Prefix").replaceAll("&", "§"))
				.replaceAll("%parkour%", Main.messages.get("parkourName").replaceAll("&", "§"));
	}

	public static void sendHelp(Player player) {
		player.sendMessage(message("parkourName"));
		for (String subcommand : SUBCOMMANDS) {
			player.sendMessage("§3/parkour " + subcommand);
		}
	}

	public static void noPermissions(Player player) {
		player.sendMessage(message("noPermissions"));
	}

	// The score of target, shown to player.
	public static void listScores(Player player, OfflinePlayer target) {
		// The target's name fills %player% in both lines, and the second line also gets
		// Main.getScore as %score%.
		player.sendMessage(message("scoretop").replaceAll("%player%", target.getName()));
		player.sendMessage(message("scorebottom").replaceAll("%player%", target.getName())
				.replaceAll("%score%", String.valueOf(Main.getScore(target))));
	}
}
