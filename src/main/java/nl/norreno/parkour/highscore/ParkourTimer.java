package nl.norreno.parkour.highscore;

import java.util.HashMap;

import nl.norreno.parkour.Main;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs every second and counts the seconds of each run. times is keyed by player name and holds an
 * entry for each player in a run.
 */
public class ParkourTimer extends BukkitRunnable {

	public static HashMap<String, Integer> times = new HashMap<String, Integer>();

	private Main plugin;

	public ParkourTimer(Main instance) {
		this.plugin = instance;
	}

	public void run() {
		for (String name : times.keySet()) {
			times.put(name, times.get(name) + 1);
		}
	}
}
