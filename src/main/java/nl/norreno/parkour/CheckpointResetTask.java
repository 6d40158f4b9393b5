package nl.norreno.parkour;

import org.bukkit.entity.Player;

/**
 * Lets a checkpoint plate count again for the player.
 */
public class CheckpointResetTask implements Runnable {

	private Main plugin;
	private Player player;

	public CheckpointResetTask(Main instance, Player player) {
		this.plugin = instance;
		this.player = player;
	}

	public void run() {
		plugin.passedCheckpoint.remove(player);
	}
}
