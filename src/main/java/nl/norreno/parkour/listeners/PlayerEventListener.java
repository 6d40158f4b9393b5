/*
 * Guards runs and answers the clear confirmation. During a run, certain commands are cancelled and
 * end the run; each move outside a run refills health and food before Main.handleMove sees the
 * event; and the chat line after /parkour clear decides whether every player's scores, coins and
 * counters are wiped. Run state lives in Main's parkourPlayers, passedCheckpoint and hasCheckpoint
 * and in ParkourTimer.times.
 */
package nl.norreno.parkour.listeners;

import nl.norreno.parkour.Main;
import nl.norreno.parkour.highscore.ParkourTimer;
import nl.norreno.parkour.messages.MessageManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerEventListener 
implements Listener {
	/**
	 * The field is set from Main.plugin when the listener is constructed, so Main.plugin must
	 * already be assigned by then.
	 */
	private Main plugin = (Main) Main.plugin;
	
    @EventHandler
    public void onPlayerRunCommand(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        // Gamemode, fly, warp and teleport commands during a run abort the run
        if ((plugin.parkourPlayers.contains(p)) && 
        (e.getMessage().equals("/gmc") || e.getMessage().equals("/gmsp") || e.getMessage().equals("/gms") || e.getMessage().equals("/gma") || e.getMessage().contains("/gm") || e.getMessage().contains("/gamemode") || (e.getMessage().equals("/fly")) || e.getMessage().contains("/warp") || e.getMessage().contains("/tp") || e.getMessage().contains("/tpo") || e.getMessage().contains("/teleport")))
        {
            // Most words match with contains, so /gamemode creative or /tpa <name> also trigger,
            // while /fly matches only on its own; the command is cancelled and the player set to
            // survival without flight.
            e.setCancelled(true);
            p.setGameMode(GameMode.SURVIVAL);
            p.setFlying(false);
            p.setAllowFlight(false);
            plugin.parkourPlayers.remove(p);
            plugin.passedCheckpoint.remove(p);
            plugin.hasCheckpoint.remove(p);
            p.sendMessage(Main.messages.get("gamemodeChange").replaceAll("&", "§").replaceAll("%prefix%", Main.messages.get("Prefix").replaceAll("&", "§")));
            // The run ends without counting a fail or showing a time, and the player goes back to
            // the start.
            ParkourTimer.times.remove(p.getName());
            plugin.teleporter.teleport(p, "start");
        }
    }
	
  @EventHandler
  public void onPlayerMove(PlayerMoveEvent e)
  {
    Player p = e.getPlayer();
    if (!plugin.parkourPlayers.contains(p)) {
      // Outside a run each move sets health and food to their full value of 20.
      p.setHealth(20.0D);
      p.setFoodLevel(20);
    }
    // handleMove gets every move, whether the player is in a run or not.
    plugin.handleMove(e);
  }

  // The answer to /parkour clear: y deletes every player's data, any other line keeps it.
  @EventHandler
  public void onChat(AsyncPlayerChatEvent e) {
    Player p = e.getPlayer();
    // remove returns true only for a player waiting after /parkour clear and also ends that wait,
    // so only the next chat line counts.
    if (!plugin.clear.remove(p)) {
      return;
    }
    // The answer is cancelled so it is not shown in chat.
    e.setCancelled(true);
    String answer = "cancelReset";
    if (e.getMessage().equalsIgnoreCase("y")) {
      for (OfflinePlayer target : Bukkit.getOfflinePlayers()) {
        Main.setScore(target, 0);
        Main.setCoins(target, 0);
        for (String key : new String[] { "Attempts", "Finished", "Failed" }) {
          Main.playerDataConfig.set(target.getUniqueId() + "." + key, null);
        }
      }
      plugin.saveConfigs();
      answer = "resetData";
    }
    // The sender gets resetData after a wipe, or cancelReset for any other answer.
    p.sendMessage(MessageManager.message(answer));
  }
}
