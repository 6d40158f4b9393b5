// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Player getPlayer(String name) {
		return server.online.get(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static OfflinePlayer[] getOfflinePlayers() {
		return server.known.values().toArray(new OfflinePlayer[0]);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.online.values();
	}

	/**
	 * This stub always returns 25565, while Bukkit returns the port the server is configured with.
	 */
	public static int getPort() {
		return 25565;
	}

	public static String getBukkitVersion() {
		return "stand-in";
	}
}
