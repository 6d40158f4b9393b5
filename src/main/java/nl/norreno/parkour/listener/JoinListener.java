package nl.norreno.parkour.listener;

import nl.norreno.parkour.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener 
implements Listener {
	
  private Main plugin;

  public JoinListener(Main instance) {
    this.plugin = instance;
  }
  
  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
    Player player = e.getPlayer();
    if (!plugin.newCoinFile.contains(player.getName()) && Main.isCoinsEnabled()) {
      String initialCoins = "0";
      Integer coins = Integer.parseInt(initialCoins);
      plugin.newCoinFile.set(player.getName(), coins);
      this.plugin.saveCustomConfig();
    }
  }	
}
