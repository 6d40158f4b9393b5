package nl.norreno.parkour.utils;

import java.util.ArrayList;
import java.util.Collections;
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

public class HighScore implements CommandExecutor {
	
	private static final int AANTAL = 6;
	
	// Orders the entries by value, ascending
	private static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) {
		return map.entrySet().stream().sorted(Map.Entry.comparingByValue(Collections.reverseOrder().reversed()))
		.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e1, LinkedHashMap::new));
	}
	
	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("highscore")) {
			
			Bukkit.getScheduler().runTaskAsynchronously(Main.pl, new Runnable() {
				
				@Override
				public void run() {
					Map<OfflinePlayer, Integer> unsorted = new HashMap<>();
					for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
						if (player != null) {
							if (player.hasPlayedBefore()) {
								if (Main.pl.getConfig().contains(player.getName())) {
									unsorted.put(player, Main.pl.getConfig().getInt(player.getName()));
								}
							}
						}
					}
					
			        Map<OfflinePlayer, Integer> sorted = sortByValue(unsorted);
			        sender.sendMessage(Main.messageData.get("highscoretop").replaceAll("&", "§").replaceAll("%parkour%", Main.messageData.get("parkourName").replaceAll("&", "§")));
			        sender.sendMessage(" ");
			        int index = 1;
			        ArrayList<OfflinePlayer> alg = new ArrayList<OfflinePlayer>();
			        for (final OfflinePlayer player : sorted.keySet()) {
			        	if (alg.contains(player)) {
			        		continue;
			        	} else {
			        		sender.sendMessage(Main.messageData.get("highscorebottom").replaceAll("&", "§").replaceAll("%place%", ""+index)
			        				.replaceAll("%player%", player.getName()).replaceAll("%score%", "" + Main.pl.getConfig().getInt(player.getName())));
			        		index ++;
			        		alg.add(player);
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
