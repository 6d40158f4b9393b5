package nl.norreno.parkour.highscore;

import java.util.Arrays;

import nl.norreno.parkour.Main;
import nl.norreno.parkour.messages.MessageManager;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A sign written with [score] or [highscore] on its first line gets the lines of a score or highscore
 * sign; right-clicking it runs /parkour score or /highscore for the player.
 */
public class SignListener implements Listener {

	private Main plugin;

	public SignListener(Main instance) {
		this.plugin = instance;
	}

	// scoreSign1-4 or highscoreSign1-4
	private static String[] lines(String type) {
		String[] lines = new String[4];
		for (int i = 0; i < 4; i++) {
			lines[i] = MessageManager.message(type + (i + 1));
		}
		return lines;
	}

	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		String first = event.getLine(0);
		if (first.equalsIgnoreCase("[score]") || first.equalsIgnoreCase("[highscore]")) {
			String[] lines = lines(first.substring(1, first.length() - 1).toLowerCase() + "Sign");
			for (int i = 0; i < 4; i++) {
				event.setLine(i, lines[i]);
			}
		}
	}

	@EventHandler
	public void onClick(PlayerInteractEvent event) {
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK || !(event.getClickedBlock().getState() instanceof Sign)) {
			return;
		}
		String[] lines = ((Sign) event.getClickedBlock().getState()).getLines();
		if (Arrays.equals(lines, lines("scoreSign"))) {
			event.getPlayer().performCommand("parkour score");
		} else if (Arrays.equals(lines, lines("highscoreSign"))) {
			event.getPlayer().performCommand("highscore");
		}
	}
}
