// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;

/** A player; each join makes a new one. What the player gets is printed, led by [NAME]. */
public class Player implements OfflinePlayer, CommandSender, Entity {
	private final String name;
	private final boolean op;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean flying, allowFlight;
	private double health = 20;
	private int foodLevel = 20;
	private final PlayerInventory inventory;
	/** The block the player looks at. */
	public Block target;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
		inventory = new PlayerInventory(name);
	}

	private void print(String text) {
		Bukkit.getServer().print("[" + name + "] " + text);
	}

	public String getName() {
		return name;
	}

	/** The offline-mode id, the same for a name at every join. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPlayedBefore() {
		return Bukkit.getServer().known.containsKey(name);
	}

	public void sendMessage(String message) {
		for (String line : message.split("\n")) {
			print(line);
		}
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public Location getLocation() {
		return location;
	}

	/** Moves the player without a move event, as a teleport does. */
	public boolean teleport(Location to) {
		location = to;
		print("teleport " + to);
		return true;
	}

	/** The server moves the player where a move line says. */
	public void setLocation(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return target != null ? target : location.getBlock();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		if (mode != gameMode) {
			print("gamemode " + mode);
		}
		gameMode = mode;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		flying &= allowFlight;
	}

	public void setHealth(double health) {
		if (health != this.health) {
			print("health " + health);
		}
		this.health = health;
	}

	public double getHealth() {
		return health;
	}

	public void setFoodLevel(int foodLevel) {
		if (foodLevel != this.foodLevel) {
			print("food " + foodLevel);
		}
		this.foodLevel = foodLevel;
	}

	public void removePotionEffect(PotionEffectType type) {
		// no effects are given in the stand-in, so there is none to take away
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		if (title != null) {
			print("title " + title);
		}
		if (subtitle != null) {
			print("subtitle " + subtitle);
		}
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			print((type == ChatMessageType.ACTION_BAR ? "actionbar " : "") + BaseComponent.toLegacyText(components));
		}
	}
}
