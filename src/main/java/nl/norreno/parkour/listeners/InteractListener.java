/*
 * Forwards each player interaction to Main's start, checkpoint and end plate handlers, in that
 * order, so one event is checked against all three.
 */
package nl.norreno.parkour.listeners;

import nl.norreno.parkour.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener {

	private Main plugin;

	public InteractListener(Main instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		plugin.handleStartPlate(event);
		plugin.handleCheckpointPlate(event);
		plugin.handleEndPlate(event);
	}
}
