package nl.norreno.parkour.listener;

import nl.norreno.parkour.Main;
import nl.norreno.parkour.utils.Timer;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Protection 
implements Listener {
	private Main plugin;
	
    public Protection(Main instance) {
        plugin = instance;
	}
    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        if (event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
            event.setCancelled(true);
        }
    }
    
    @EventHandler
    public void onPlayerRunCommand(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        // Gamemode, fly, warp and teleport commands during a run abort the run
        if ((plugin.parkour.contains(p)) && 
        (e.getMessage().equals("/gmc") || e.getMessage().equals("/gmsp") || e.getMessage().equals("/gms") || e.getMessage().equals("/gma") || e.getMessage().contains("/gm") || e.getMessage().contains("/gamemode") || (e.getMessage().equals("/fly")) || e.getMessage().contains("/warp") || e.getMessage().contains("/tp") || e.getMessage().contains("/tpo") || e.getMessage().contains("/teleport")))
        {
            e.setCancelled(true);
            p.setGameMode(GameMode.SURVIVAL);
            p.setFlying(false);
            p.setAllowFlight(false);
            plugin.parkour.remove(p);
            plugin.cooldown.remove(p);
            p.sendMessage(Main.messageData.get("gamemodeChange").replaceAll("&", "§").replaceAll("%prefix%", Main.messageData.get("Prefix").replaceAll("&", "§")));
            Timer.timer.remove(p.getName());
            plugin.h.teleportToParkour(p, "start");
        }
    }
	
  @EventHandler
  public void onPlayerMove1(PlayerMoveEvent e)
  {
    Player p = e.getPlayer();
    if (!plugin.parkour.contains(p)) {
      p.setHealth(20.0D);
      p.setFoodLevel(20);
    }
  }
}
