/*
 * Keeps the stored checkpoints in step with the world when blocks are broken.
 */
package nl.norreno.parkour.listeners;

import nl.norreno.parkour.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockListener implements Listener {

	private Main plugin;

	public BlockListener(Main instance) {
		this.plugin = instance;
	}

	// A broken checkpoint plate is no checkpoint anymore.
	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		if (Main.hasCheckpointAt(event.getBlock().getLocation())) {
			// removeCheckpoint takes a checkpoint name, so the broken block's location is first
			// mapped to its name.
			Main.removeCheckpoint(Main.getCheckpointName(event.getBlock().getLocation()));
		}
	}
}
