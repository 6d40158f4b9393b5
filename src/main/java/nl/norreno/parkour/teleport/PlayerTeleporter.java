/*
 * Saves named points (start, end) and a fail height into Main.locationsConfig, and teleports
 * players to those points. createParkour records the caller's world and x, y, z under the name.
 * setFaalHoogte stores the caller's block Y under FailHeigth. Both save through the plugin and
 * answer with a MessageManager message. teleport reads the same keys back, and any name other than
 * start gets the end messages.
 */
package nl.norreno.parkour.teleport;

import nl.norreno.parkour.Main;
import nl.norreno.parkour.messages.MessageManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * The start and end points, stored by name (start, end) in locations.yml, and the fail height.
 */
public class PlayerTeleporter {

	private Main plugin;

	public PlayerTeleporter(Main instance) {
		this.plugin = instance;
	}

	public void teleport(Player player, String name) {
		FileConfiguration config = Main.locationsConfig;
		// The world key stands for the whole point, since createParkour writes all four keys
		// together.
		if (!config.contains(name + ".world")) {
			player.sendMessage(MessageManager.message(name.equals("start") ? "noStart" : "noEnd"));
			return;
		}
		player.teleport(new Location(Bukkit.getServer().getWorld(config.getString(name + ".world")),
				config.getDouble(name + ".x"), config.getDouble(name + ".y"), config.getDouble(name + ".z")));
	}

	public void createParkour(Player player, String name) {
		FileConfiguration config = Main.locationsConfig;
		Location loc = player.getLocation();
		config.set(name + ".world", loc.getWorld().getName());
		config.set(name + ".x", loc.getX());
		config.set(name + ".y", loc.getY());
		config.set(name + ".z", loc.getZ());
		plugin.saveConfigs();
		player.sendMessage(MessageManager.message(name.equals("start") ? "createStart" : "createEnd"));
	}

	public void setFaalHoogte(Player player) {
		// getBlockY floors, so standing at y 60.9 stores 60.
		int heigth = player.getLocation().getBlockY();
		Main.locationsConfig.set("FailHeigth", heigth);
		plugin.saveConfigs();
		player.sendMessage(MessageManager.message("failHeigth").replaceAll("%heigth%", String.valueOf(heigth)));
	}
}
