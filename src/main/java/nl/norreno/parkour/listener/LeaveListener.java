package nl.norreno.parkour.listener;

import nl.norreno.parkour.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveListener 
implements Listener {
	
	private Main plugin;
	
	public LeaveListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (plugin.newDataFile.contains(p.getName() + ".Failed")) {
			Integer data = Integer.valueOf(plugin.newDataFile.getInt(p.getName() + ".Failed") + 1);
			plugin.newDataFile.set(p.getName() + ".Failed", data);
			plugin.saveCustomConfig();
		}
		else {
			plugin.newDataFile.set(p.getName() + ".Failed", Integer.valueOf(1));
			plugin.saveCustomConfig();
		}
	}
}
