/*
 * Cancels all fall damage to players, in a run or out of one; other damage causes and non-player
 * entities pass through unchanged.
 */
package nl.norreno.parkour.listeners;

import nl.norreno.parkour.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener 
implements Listener {
	private Main plugin;
	
    public DamageListener(Main instance) {
        plugin = instance;
	}
    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        // Only players are covered, so other entities still take fall damage.
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        if (event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
            event.setCancelled(true);
        }
    }
}
