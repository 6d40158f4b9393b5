// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server: loads the plug-ins of its plugins/ folder, then plays the host's part for
 * console lines (see the README) until "stop". Everything a player gets is printed, led by [NAME].
 */
public class Server {
	public final World world = new World("world");
	public final Map<String, Player> online = new LinkedHashMap<>(), known = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final File folder;
	private final Consumer<String> out;

	public Server(File folder, Consumer<String> out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		PrintStream stdout = new PrintStream(System.out, true, "UTF-8");
		Server server = new Server(new File(args.length > 0 ? args[0] : "."), stdout::println);
		File[] jars = new File(server.folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.run(line);
		}
		server.stop();
	}

	/** Loads a plug-in from its jar (or folder of classes) as a server does, and enables it. */
	public JavaPlugin load(File file) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yaml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yaml = new Yaml().load(in);
		}
		PluginDescriptionFile description = new PluginDescriptionFile(yaml);
		for (Object name : ((Map<?, ?>) yaml.get("commands")).keySet()) {
			commands.put(String.valueOf(name), new PluginCommand(String.valueOf(name)));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		plugins.add(plugin);
		// Each plug-in is enabled as soon as it is loaded, and onLoad is never called. Bukkit
		// instead calls onLoad for every plug-in before enabling any.
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	public void print(String line) {
		out.accept(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Only the one world named world exists in this stub, so any other name gives null. Bukkit
	 * looks up any loaded world by name.
	 */
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = online.containsKey(name) ? online.get(name) : known.get(name);
		return player != null ? player : new Player(name, false, null);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		// Commands are found only by their plugin.yml name, lowercased. Unlike Bukkit, this stub
		// registers no aliases or plugin-prefixed names.
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
			return false;
		}
	}

	/** One console line; waits for the async tasks it started. */
	public void run(String line) throws InterruptedException {
		String[] w = line.trim().split(" +");
		if (w[0].equals("join")) {
			// Every join places the player at 0 64 0, while Bukkit puts a returning player back at
			// their saved position.
			Player player = new Player(w[1], w.length > 2 && w[2].equals("op"), new Location(world, 0, 64, 0));
			online.put(w[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			known.put(w[1], player);
		} else if (w[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(online.get(w[1])));
			online.remove(w[1]);
		} else if (w[0].equals("place")) {
			block(w, 1).setType(Material.valueOf(w[4].toUpperCase()));
		} else if (w[0].equals("tick")) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				scheduler.tick();
			}
		} else if (w[0].startsWith("/")) {
			dispatchCommand(console, line.trim().substring(1));
		} else if (online.containsKey(w[0]) && w.length > 1) {
			act(online.get(w[0]), w, line.trim().substring(w[0].length()).trim());
		} else {
			print("Unknown console line: " + line);
		}
		scheduler.awaitAsync();
	}

	private Block block(String[] w, int at) {
		return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	private void act(Player player, String[] w, String rest) {
		if (rest.startsWith("/")) {
			if (!pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, rest))) {
				dispatchCommand(player, rest.substring(1));
			}
		} else if (w[1].equals("chat")) {
			String text = rest.substring(4).trim();
			if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, text))) {
				print("<" + player.getName() + "> " + text);
			}
		} else if (w[1].equals("move")) {
			Location from = player.getLocation();
			Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			// a player teleported by a handler stays where the teleport put him
			if (pluginManager.callEvent(new PlayerMoveEvent(player, from, to)) || player.getLocation() != from) {
				return;
			}
			player.setLocation(to);
			if (to.getBlock().getType().name().endsWith("_PLATE")) {
				// Only a plate under the new position fires a PHYSICAL interact here. In Bukkit,
				// trampling farmland and tripwires fire one too.
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.PHYSICAL, to.getBlock()));
			}
		} else if (w[1].equals("look")) {
			player.target = block(w, 2);
		} else if (w[1].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(w, 2)));
		} else if (w[1].equals("break")) {
			if (!pluginManager.callEvent(new BlockBreakEvent(block(w, 2), player))) {
				block(w, 2).setType(Material.AIR);
			}
		} else if (w[1].equals("sign")) {
			String[] lines = { "", "", "", "" };
			String[] words = rest.split(" +", 5);
			String[] given = words.length > 4 ? words[4].split("\\|") : new String[0];
			System.arraycopy(given, 0, lines, 0, Math.min(4, given.length));
			Block block = block(w, 2);
			if (block.getState() == null) {
				block.setType(Material.SIGN_POST);
			}
			if (!pluginManager.callEvent(new SignChangeEvent(block, player, lines))) {
				block.setLines(lines);
				print("sign " + block.getLocation() + ": " + String.join("|", lines));
			}
		} else if (w[1].equals("fall")) {
			double damage = Double.parseDouble(w[2]);
			if (!pluginManager.callEvent(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, damage))) {
				player.setHealth(Math.max(0, player.getHealth() - damage));
			}
		} else {
			print("Unknown console line: " + w[0] + " " + rest);
		}
	}
}
