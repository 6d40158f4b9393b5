/*
 * Reports this server to a remote stats endpoint through HTTP GET requests. One request carries
 * the port, online player count, plugin and Bukkit versions and operator count, and the other
 * sends only the port. Both calls block the calling thread, and any IOException is caught without
 * report.
 */
package nl.norreno.parkour.block;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import nl.norreno.parkour.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Metrics {

	public static void postMetrics() {
		try {
			// With five players online, two of them operators, the query holds
			// ONLINE=5&staffonline=2.
			URL link = new URL("http://stats.example/Metrics/Metrics.php?PORT=" + Bukkit.getPort() + "&ONLINE="
					+ Bukkit.getOnlinePlayers().size() + "&sdbver=" + Main.plugin.getDescription().getVersion()
					+ "&ver=" + Bukkit.getBukkitVersion() + "&staffonline=" + getOnlineStaff());
			URLConnection connection = link.openConnection();
			// Opening the stream sends the request; the response is ignored.
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			in.close();
		} catch (IOException e) {
		}
	}

	public static void removeMetrics() {
		try {
			// PORT is the only value sent, the same one postMetrics sends.
			URL link = new URL("http://stats.example/Metrics/Remove.php?PORT=" + Bukkit.getPort());
			URLConnection connection = link.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			in.close();
		} catch (IOException e) {
		}
	}

	// Counts the online players that are server operators.
	public static Integer getOnlineStaff() {
		int staff = 0;
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.isOp()) {
				staff++;
			}
		}
		// Gives 0 when no operator is online, and the int is boxed to Integer.
		return staff;
	}
}
