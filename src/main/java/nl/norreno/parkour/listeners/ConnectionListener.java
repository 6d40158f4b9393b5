/*
 * Keeps per-player data in Main's player config on join and quit: a joining player gets a coin
 * balance of 0 when coins are enabled and none is stored, and each quit adds one to the player's
 * Failed count.
 */
package nl.norreno.parkour.listeners;

import nl.norreno.parkour.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ConnectionListener 
implements Listener {
	
  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
    Player player = e.getPlayer();
    if (Main.hasNoCoins(player) && Main.isCoinsEnabled()) {
      Main.setCoins(player, 0);
    }
  }	
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Every quit counts, in a run or not: an absent Failed key starts at 1, a stored 2 becomes
		// 3, and the file is saved right away.
		if (Main.playerDataConfig.contains(p.getUniqueId() + ".Failed")) {
			Integer fails = Main.playerDataConfig.getInt(p.getUniqueId() + ".Failed") + 1;
			Main.playerDataConfig.set(p.getUniqueId() + ".Failed", fails);
			((Main) Main.plugin).saveConfigs();
		}
		else {
			Main.playerDataConfig.set(p.getUniqueId() + ".Failed", 1);
			((Main) Main.plugin).saveConfigs();
		}
	}
}
