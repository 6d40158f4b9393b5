package nl.norreno.parkour;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import nl.norreno.parkour.highscore.ParkourTimer;
import nl.norreno.parkour.messages.MessageManager;

import org.bukkit.entity.Player;

/**
 * Shows each player in a run the Actionbar message with the parkour name and the time.
 */
public class ActionBarTask implements Runnable {

	private Main plugin;

	public ActionBarTask(Main instance) {
		this.plugin = instance;
	}

	public void run() {
		for (Object object : plugin.parkourPlayers) {
			Player player = (Player) object;
			player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(MessageManager.message("Actionbar")
					.replaceAll("%time%", String.valueOf(ParkourTimer.times.get(player.getName())))));
		}
	}
}
