/*
 * Answers /highscore with a ranked list. An async task collects every offline player who has
 * played before and has a score, sorts them by score and sends a header from highscoretop followed
 * by up to five highscorebottom lines filled with place, name and score.
 */
package nl.norreno.parkour.highscore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import nl.norreno.parkour.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HighscoreCommand implements CommandExecutor {
	
	/**
	 * The listing loop stops once index reaches this value, so at most AANTAL - 1 entries, 5 here,
	 * are shown.
	 */
	private static final int AANTAL = 6;
	
	// Orders the entries by value, ascending
	private static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) {
		// comparingByValue sorts ascending, so the lowest score comes first, and LinkedHashMap
		// keeps that order; the merge function only matters for equal keys, which entries from one
		// map never have.
		return map.entrySet().stream().sorted(Map.Entry.comparingByValue())
		.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e1, LinkedHashMap::new));
	}
	
	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("highscore")) {
			
			// The work runs on an async task, so the command returns before the list is sent.
			Bukkit.getScheduler().runTaskAsynchronously(Main.plugin, new Runnable() {
				
				@Override
				public void run() {
					Map<OfflinePlayer, Integer> unsorted = new HashMap<>();
					for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
						if (player != null) {
							if (player.hasPlayedBefore()) {
								if (!Main.hasNoScore(player)) {
									unsorted.put(player, Main.getScore(player));
								}
							}
						}
					}
					
			        Map<OfflinePlayer, Integer> sorted = sortByValue(unsorted);
			        sender.sendMessage(Main.messages.get("highscoretop").replaceAll("&", "§").replaceAll("%parkour%", Main.messages.get("parkourName").replaceAll("&", "§")));
			        sender.sendMessage(" ");
			        int index = 1;
			        ArrayList<OfflinePlayer> shown = new ArrayList<OfflinePlayer>();
			        for (final OfflinePlayer player : sorted.keySet()) {
			        	// shown keeps any player from being listed twice.
			        	if (shown.contains(player)) {
			        		continue;
			        	} else {
			        		sender.sendMessage(Main.messages.get("highscorebottom").replaceAll("&", "§").replaceAll("%place%", ""+index)
			        				.replaceAll("%player%", player.getName()).replaceAll("%score%", "" + Main.getScore(player)));
			        		index ++;
			        		shown.add(player);
			        		// index starts at 1 and rises after each line, so after the fifth line
			        		// it is 6 and the loop breaks.
			        		if (index == AANTAL) {
			        			break;
			        		}
			        		continue;
			        	}
			        }
				}
			});
		}
		return true;
	}
	
}
