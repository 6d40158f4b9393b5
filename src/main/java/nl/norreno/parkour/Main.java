/*
 * Runs a parkour course on the server: on enable it registers listeners and commands, loads three
 * YAML files, writes default settings and messages, chooses file or MySQL storage and starts three
 * repeating tasks. The handle methods take plate and move events and drive one run: the start
 * plate adds the player to parkourPlayers and sets their ParkourTimer.times entry to 1, a
 * checkpoint plate stores a checkpoint name in player data, falling below FailHeigth either
 * returns the player to that checkpoint or ends the run, and the end plate pays coins, items and
 * score. The player lists and configs are shared state, and a player must pass the start plate
 * before the end plate or move handler reads their time. Coin and score accessors pick the file or
 * MySQL backend by storageType.
 */
package nl.norreno.parkour;

import java.io.File;
import java.io.IOException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

import nl.norreno.parkour.spawn.SpawnListener;
import nl.norreno.parkour.commands.ParkourCommand;
import nl.norreno.parkour.listeners.PlayerEventListener;
import nl.norreno.parkour.listeners.InteractListener;
import nl.norreno.parkour.listeners.BlockListener;
import nl.norreno.parkour.listeners.DamageListener;
import nl.norreno.parkour.listeners.ConnectionListener;
import nl.norreno.parkour.teleport.PlayerTeleporter;
import nl.norreno.parkour.fireworks.FireworkSpawner;
import nl.norreno.parkour.storage.StorageType;
import nl.norreno.parkour.storage.MySqlStorage;
import nl.norreno.parkour.highscore.HighscoreCommand;
import nl.norreno.parkour.highscore.ParkourTimer;
import nl.norreno.parkour.highscore.SignListener;
import nl.norreno.parkour.highscore.title.TitleSender;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

/**
 * Plugin entry point, registered in onEnable as a listener on itself; most state is static so the
 * listeners and static helpers reach it without holding an instance.
 */
public class Main extends JavaPlugin implements Listener {

	// Coins
	public static boolean coinsEnabled = false;

	/**
	 * Asked to teleport players to the "start" target when they fail and to the "end" target when
	 * EndTeleport is on.
	 */
	public PlayerTeleporter teleporter = new PlayerTeleporter(this);

	// Instances
	public static Plugin plugin;
	/**
	 * locationsFile, playerDataFile and configurationFile are set in onEnable to files in the Data
	 * folder under the plugin's data folder.
	 */
	public static File locationsFile, messagesFile, playerDataFile,
			configurationFile;
	/**
	 * Loaded from the matching files in onEnable; saveConfigs and loadConfigs treat locations,
	 * player data and configuration as a group of three.
	 */
	public static FileConfiguration locationsConfig, spareConfig,
			playerDataConfig, configurationConfig;

	// Lists
	public ArrayList parkourPlayers = new ArrayList();
	/**
	 * Players who stepped on a checkpoint plate within the last 200 ticks; handleCheckpointPlate
	 * ignores further steps from anyone in this list.
	 */
	public ArrayList passedCheckpoint = new ArrayList();
	public ArrayList spareList = new ArrayList();
	/**
	 * Players with a saved checkpoint; handleMove uses this list to choose between teleporting
	 * back and failing the run.
	 */
	public ArrayList hasCheckpoint = new ArrayList();
	// players asked by /parkour clear, whose next chat line is the answer
	public ArrayList clear = new ArrayList();

	// Hashmaps
	public static HashMap<String, String> messages = new HashMap<String, String>();

	// Strings
	public static String sqlHost;
	/**
	 * sqlHost, sqlDatabase, sqlUsername, sqlPassword and sqlTable are copied from the sql section
	 * of configuration.yml in onEnable.
	 */
	public static String sqlDatabase;
	public static String sqlUsername;
	public static String sqlPassword;
	public static String sqlTable;

	// enums
	public static StorageType storageType;

	// ints
	public static int sqlPort;

	// Sql
	public static Statement sqlStatement;

	// Spare Ints
	public static int spareCounter1, spareCounter2;

	/**
	 * Clears the static plugin reference set by onEnable.
	 */
	public void onDisable() {

		// plugin cleanup
		plugin = null;

	}

	/**
	 * plugin must be assigned first, because the file paths below are built from
	 * plugin.getDataFolder().
	 */
	public void onEnable() {

		// instance setups
		plugin = this;

		// registering events
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		Bukkit.getServer().getPluginManager()
				.registerEvents(new DamageListener(this), this);

		Bukkit.getServer().getPluginManager()
				.registerEvents(new InteractListener(this), this);

		Bukkit.getServer().getPluginManager()
				.registerEvents(new BlockListener(this), this);

		Bukkit.getServer().getPluginManager()
				.registerEvents(new ConnectionListener(), this);

		Bukkit.getServer().getPluginManager()
				.registerEvents(new PlayerEventListener(), this);

		Bukkit.getServer().getPluginManager()
				.registerEvents(new SignListener(this), this);

		Bukkit.getServer().getPluginManager()
				.registerEvents(new SpawnListener(), this);

		// registering/executing command
		getCommand("parkour").setExecutor(new ParkourCommand(this));
		getCommand("highscore").setExecutor(new HighscoreCommand());

		// config setups
		locationsFile = new File(plugin.getDataFolder(), "Data/locations.yml");
		// A missing file yields an empty configuration, so the defaults below can be set on it and
		// saved.
		locationsConfig = YamlConfiguration.loadConfiguration(locationsFile);

		// config setups
		configurationFile = new File(plugin.getDataFolder(),
				"Data/configuration.yml");
		configurationConfig = YamlConfiguration
				.loadConfiguration(configurationFile);

		// config setups
		playerDataFile = new File(plugin.getDataFolder(), "Data/playerdata.yml");
		playerDataConfig = YamlConfiguration.loadConfiguration(playerDataFile);

		// create configuration file
		if (!configurationFile.exists()) {

			configurationConfig.set("EnableCoins", true);
			configurationConfig.set("rewardcoins", 5);
			configurationConfig.set("StartPlate", "GOLD_PLATE");
			configurationConfig.set("CheckPointPlate", "IRON_PLATE");
			configurationConfig.set("EndPlate", "STONE_PLATE");

			configurationConfig.set("sql.port", 3306);
			configurationConfig.set("sql.host", "localhost");
			configurationConfig.set("sql.database", "ParkourDB");
			configurationConfig.set("sql.username", "root");
			configurationConfig.set("sql.password", "password");
			configurationConfig.set("sql.table", "Parkour");

			configurationConfig.set("DataType", "file");

			configurationConfig.set("Rewards.0.type", "DIAMOND");
			configurationConfig.set("Rewards.0.amount", 3);

			configurationConfig.set("Rewards.1.type", "GOLD_INGOT");
			configurationConfig.set("Rewards.1.amount", 6);

			configurationConfig.set("EnableFireworks", true);
			configurationConfig.set("FireworkAmount", 10);

			configurationConfig.set("EndTeleport", false);

			configurationConfig.set("MaxRewardTime", 30);

			// Saves all three configs, so the first enable also writes locations.yml and
			// playerdata.yml.
			saveConfigs();

		}

		// setting configuration variables
		sqlPort = configurationConfig.getInt("sql.port");
		sqlHost = configurationConfig.getString("sql.host");
		sqlDatabase = configurationConfig.getString("sql.database");
		sqlUsername = configurationConfig.getString("sql.username");
		sqlPassword = configurationConfig.getString("sql.password");
		sqlTable = configurationConfig.getString("sql.table");

		// Matching ignores case, so "MySQL" selects MySQL as well; that backend connects right
		// away, before any coin or score call.
		if (configurationConfig.getString("DataType").equalsIgnoreCase("mysql")) {
			storageType = StorageType.MYSQL;

			MySqlStorage.connect();

		} else if (configurationConfig.getString("DataType").equalsIgnoreCase(
				"file")) {

			storageType = StorageType.FILE;

		}

		// messages.yml sits directly in the data folder, not in the Data subfolder used by the
		// other three files.
		File file = new File(plugin.getDataFolder() + File.separator
				+ "messages.yml");

		if (!file.exists()) {

			try {

				file.createNewFile();

				Bukkit.getServer().getConsoleSender()
						.sendMessage("§bmessages.yml §3has been created!");

			} catch (IOException e) {

				Bukkit.getServer().getConsoleSender().sendMessage("");

			}
		}

		// getting coins status
		if (configurationConfig.getBoolean("EnableCoins")) {

			coinsEnabled = true;

		} else {

			coinsEnabled = false;

		}

		// default messages

		addMessage("Prefix", "&f[&bParkour+&f]");
		addMessage("noPermissions", "%prefix% &3You don't have the permissions for this!");
		addMessage("parkourName", "&c&lParkour");
		addMessage("reloadConfig", "%prefix% &bThe config has been reloaded!");
		addMessage("clearData", "%prefix% &bAre you sure to delete &3&lALL &r&bData &b(&3y&b/&3n&b)");
		addMessage("specifyPlayer", "%prefix% &bYou need to specify a player.");
		addMessage("specifyScore", "%prefix% &bYou need to specify a score.");
		addMessage("noScore", "%prefix% &bThis player doesnt have a score!");
		addMessage("changeScore", "%prefix% &bThe score of &3%player% &bhas been changed to &3%score%");
		addMessage("getCoinsp", "%prefix% &bYou have &3%coins%&b coins!");
		addMessage("getCoinst", "%prefix% &b%player% has &3%coins%&b coins!");
		addMessage("addCoins", "%prefix% &bAdded &3%coins%&b to the account of &3%player%&b!");
		addMessage("setCoins", "%prefix% &bChanged coin amount of &3%player%&b to &3%coins%&b");
		addMessage("removeCoins", "%prefix% &bDeleted &3%remcoins%&b coins from the account of &3%player%&b!");
		addMessage("kickedParkour", "%prefix% &bYou have been kicked from the parkour!");
		addMessage("kickParkour", "%prefix% &3%player%&b has been kicked from the parkour");
		addMessage("bannedParkour", "%prefix% &bYou have been banned from the parkour!");
		addMessage("banParkour", "%prefix% &3%player% &bhas been banned from the parkour");
		addMessage("unbanParkour", "%prefix% &3%player%&b has been unbanned from the parkour!");
		addMessage("getData", "&c&lPlayerData &r&e(%player%)\n\n &3&lScore&f: &r&b%score%\n &3&lCoins&f: &r&b%coins%\n &3&lAttempts&f: &r&b%attempts%\n &3&lFinished&f: &r&b%finished%\n &3&lFails&f: &r&b%fails%");
		addMessage("scoretop", "&3&lScore (%parkour%&3&l)\n &bThe fastest time &3%player% &bhas performed is.");
		addMessage("scorebottom", "&3%player%&f: &b%score% seconds");
		addMessage("endTitle", "&6&lCongratulations!");
		addMessage("endSubTitle", "&bYou finished the parkour!");
		addMessage("bannedParkour", "%prefix% &3You are banned from the parkour!");
		addMessage("restartParkour", "%prefix% &3You restarted with the parkour!");
		addMessage("startParkour", "%prefix% &bMuch luck with the parkour!");
		addMessage("endParkour", "%prefix% &bYou Finished the parkour, Congrats! \nYour time was &3%time%&b seconds");
		addMessage("failParkour", "%prefix% &bYou stopped with the parkour! \nYour time was &3%time%&b seconds");
		addMessage("noParkour", "%prefix% &bYou're not in parkourmode!");
		addMessage("gamemodeChange", "%prefix% &3You cannot do this in parkour mode!");
		addMessage("CheckPoint", "%prefix% &bYou passed a &3checkpoint&b. Every time you fail you will be teleported to this point!");
		addMessage("TeleportToCheckPoint", "%prefix% &bYou stopped with the parkour! But because you passed a checkpoint you've been teleported back!");
		addMessage("noCheckPointPlate", "%prefix% &bYou need to look at an &3%type% &bto create a checkpoint!");
		addMessage("createStart", "%prefix% &bStartpoint has been created succesfully!");
		addMessage("createEnd", "%prefix% &bEndpoint has been created succesfully!");
		addMessage("createCheckPoint", "%prefix% &bCheckPoint has been created succesfully!");
		addMessage("noStart", "%prefix% &3You need to create a startpoint!");
		addMessage("noEnd", "%prefix% &3You need to create a endpoint!");
		addMessage("failHeigth", "%prefix% &bThe failheigth has been configured at &3%heigth%");
		addMessage("highscoretop", "&3&lHighscore (%parkour%&3&l)\n &bThe top 5 highest scores that are registered are");
		addMessage("highscorebottom", "&1%place%: &3%player% &f- &b%score% seconds");
		addMessage("resetData", "%prefix% &bData of &3ALL&b players has been deleted!");
		addMessage("cancelReset", "%prefix% &3None of the data has been deleted");
		addMessage("Actionbar", "&3&lParkour: %parkour% &f>> &bCurrent time: &3%time% &bseconds");
		addMessage("scoreSign1", "&1&lPlayer Record");
		addMessage("scoreSign2", "Score");
		addMessage("scoreSign3", "(Click on Me)");
		addMessage("scoreSign4", "%parkour%");
		addMessage("highscoreSign1", "&1&lHighscore");
		addMessage("highscoreSign2", "top 5");
		addMessage("highscoreSign3", "(Click on Me)");
		addMessage("highscoreSign4", "%parkour%");
		addMessage("specifyCoins", "%prefix% &bYou need to specify an amount of coins.");

		// Only top-level keys of messages.yml are copied into messages, once addMessage has written
		// the defaults above to the file.
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);

		// messages is not cleared first, so running this loop again overwrites existing keys but
		// never removes any.
		for (String key : config.getConfigurationSection("").getKeys(false)) {

			String message = config.getString(key);

			messages.put(key, message);

		}

		// sending Plugin information
		ConsoleCommandSender sender = Bukkit.getServer().getConsoleSender();

		sender.sendMessage(ChatColor.WHITE + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		sender.sendMessage(ChatColor.AQUA + "plugin: " + ChatColor.DARK_AQUA + "Parkour+");
		sender.sendMessage(ChatColor.AQUA + "version: " + ChatColor.DARK_AQUA + getDescription().getVersion());
		sender.sendMessage(ChatColor.AQUA + "by: " + ChatColor.DARK_AQUA + "Sam Example");
		sender.sendMessage(ChatColor.AQUA + "website: " + ChatColor.DARK_AQUA + "parkour-plugin.example");
		sender.sendMessage(ChatColor.WHITE + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");

		// starting timer task
		ParkourTimer timer = new ParkourTimer(this);
		// Runs at once and then every 20 ticks, about once per second at the normal 20 ticks per
		// second.
		timer.runTaskTimer(this, 0, 20);

		// starting autosave task
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this,
				new AutoSaveTask(this), 30, 2400);
		
		//starting actionbar task
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this,
				new ActionBarTask(this), 20, 20);

	}

	/**
	 * All three saves share one try, so an exception in one skips the saves after it.
	 */
	public void saveConfigs() {

		try {

			locationsConfig.save(locationsFile);
			playerDataConfig.save(playerDataFile);
			configurationConfig.save(configurationFile);

		} catch (Exception ex) {

			ex.printStackTrace();

		}

	}

	/**
	 * Reloads the existing config objects in place, so code holding these static references sees
	 * the new values.
	 */
	public void loadConfigs() {

		try {

			locationsConfig.load(locationsFile);
			playerDataConfig.load(playerDataFile);
			configurationConfig.load(configurationFile);

		} catch (Exception ex) {

			ex.printStackTrace();

		}

	}

	/**
	 * Reads messages.yml again on each call, so each call sees the keys earlier calls wrote; the
	 * file is saved only when a key was added.
	 */
	private void addMessage(String path, String message) {
		File file = new File(getDataFolder() + File.separator + "messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		if (!config.isSet(path)) {
			config.set(path, message);
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Acts only on a physical press of a block whose type is the EndPlate setting upper-cased and
	 * passed to Material.valueOf, which throws for a name that is not a Material.
	 */
	public void handleEndPlate(PlayerInteractEvent event) {

		// variable setups
		Player player = event.getPlayer();

		if (event.getAction().equals(Action.PHYSICAL)
				&& event.getClickedBlock().getType()
						.equals(Material
								.valueOf(configurationConfig.get("EndPlate")
										.toString().toUpperCase())))
			if (event.getClickedBlock().getRelative(BlockFace.DOWN).getType() != Material.EMERALD_BLOCK) {

				// Every player in parkourPlayers needs an entry in ParkourTimer.times, which the
				// start plate sets to 1. The uses of the time below throw if it is
				// missing.
				if (parkourPlayers.contains(player)) {

					// Every message is built the same way: & becomes §, then %prefix% is replaced
					// by the coloured Prefix message and %time% by the timer value.
					player.sendMessage(messages.get("endParkour")
							.replaceAll("&", "§")
							.replaceAll(
									"%prefix%",
									messages.get("Prefix")
											.replaceAll("&", "§"))
							.replaceAll("%time%",
									ParkourTimer.times.get(player.getName())
											.toString()));

					// coins handing
					if (isCoinsEnabled()) {

						// The reward is added to the current balance; for example 12 coins plus
						// the default rewardcoins of 5 gives 17.
						setCoins(player, getCoins(player)
								+ configurationConfig
										.getInt("rewardcoins"));

						saveConfigs();

					}

					// finish data handling
					if (playerDataConfig.contains(player.getUniqueId()
							+ ".Finished")) {

						Integer tempFinish = playerDataConfig.getInt(player
								.getUniqueId() + ".Finished") + 1;

						playerDataConfig.set(
								player.getUniqueId() + ".Finished", tempFinish);
						saveConfigs();

					} else {

						playerDataConfig.set(
								player.getUniqueId() + ".Finished", Integer
										.valueOf(1));
						saveConfigs();

					}

					// The title is sent first, then the subtitle, each with its own three timing
					// values.
					TitleSender.sendTitle(
							player,
							Integer.valueOf(1),
							Integer.valueOf(5),
							Integer.valueOf(1),
							messages.get("endTitle").replaceAll(
									"&",
									"§").replaceAll(
									"%prefix%",
									messages.get("Prefix")
											.replaceAll("&", "§")));

					TitleSender.sendSubtitle(
							player,
							25,
							75,
							25,

							messages.get("endSubTitle").replaceAll(
									"&",
									"§").replaceAll(
									"%prefix%",
									messages.get("Prefix")
											.replaceAll("&", "§")));

					if (configurationConfig.getBoolean("EndTeleport")) {

						teleporter.teleport(player, "end");

					}

					// fireworks handling
					if (configurationConfig.getBoolean("EnableFireworks")) {

						FireworkSpawner.launchFireworks(player,
								configurationConfig.getInt("FireworkAmount"));

					}

					// rewards handling
					if (configurationConfig.getInt("MaxRewardTime") >= ParkourTimer.times
							.get(player.getName())) {

						// Each child of Rewards names a Material exactly as written, since unlike
						// the plate settings it is not upper-cased; the defaults give 3 diamonds
						// and 6 gold ingots.
						for (String key : configurationConfig
								.getConfigurationSection("Rewards").getKeys(
										false)) {

							final Material material = Material
									.valueOf(configurationConfig
											.getString("Rewards." + key
													+ ".type"));
							final int amount = configurationConfig
									.getInt("Rewards." + key + ".amount");

							player.getInventory().addItem(
									new ItemStack[] { new ItemStack(material,
											amount) });

						}

					}

					// highscore handling
					if (getScore(player) > ParkourTimer.times
							.get(player.getName())
							|| getScore(player) == 0) {

						setScore(player, ParkourTimer.times
								.get(player.getName()));

					}

					// gamemode handling

					player.setGameMode(GameMode.valueOf(playerDataConfig
							.getString(player.getUniqueId().toString()
									+ ".gamemode")));
					playerDataConfig.set(
							player.getUniqueId().toString() + ".gamemode", null);

					// The stored checkpoint is cleared so the next run starts without one.
					playerDataConfig.set(player.getUniqueId() + ".checkpoints",
							null);
					saveConfigs();

					// player cleanup
					parkourPlayers.remove(player);
					passedCheckpoint.remove(player);
					hasCheckpoint.remove(player);

					// The timer entry is removed last, after every read of the time above.
					ParkourTimer.times.remove(player.getName());

					player.setHealth(20);
					player.setFoodLevel(20);

				} else {
					// Stepping on the end plate outside a run only tells the player so.
					player.sendMessage(messages.get("noParkour")
							.replaceAll("&", "§")
							.replaceAll(
									"%prefix%",
									messages.get("Prefix")
											.replaceAll("&", "§")));
				}
			}
	}

	/**
	 * Only players in a run are checked; a move whose target Y is below FailHeigth from
	 * locations.yml counts as a fall, so with FailHeigth 50 a move to Y 49.5 triggers it, and an
	 * unset FailHeigth reads as 0.
	 */
	public void handleMove(PlayerMoveEvent event) {

		// variable setups
		final Player player = event.getPlayer();

		if (parkourPlayers.contains(player)) {

			if (event.getTo().getY() < locationsConfig.getInt("FailHeigth")) {

				// With a checkpoint the run and its timer keep going; the player is only moved
				// back to the checkpoint.
				if (hasCheckpoint.contains(player)) {

					teleportToCheckpoint(
							player,
							playerDataConfig.getString(player.getUniqueId()
									+ ".checkpoints"));

					player.sendMessage(messages
							.get("TeleportToCheckPoint")
							.replaceAll("&", "§")
							.replaceAll(
									"%prefix%",
									messages.get("Prefix")
											.replaceAll("&", "§"))
							.replaceAll("%time%",
									ParkourTimer.times.get(player.getName())
											.toString()));

				} else {

					// fail handling
					if (playerDataConfig.contains(player.getUniqueId()
							+ ".Failed")) {

						Integer tempFail = playerDataConfig.getInt(player
								.getUniqueId() + ".Failed") + 1;

						playerDataConfig.set(player.getUniqueId() + ".Failed",
								tempFail);
						saveConfigs();

					} else {

						playerDataConfig.set(player.getUniqueId() + ".Failed",
								Integer.valueOf(1));
						saveConfigs();

					}

					// Restores the game mode saved when the run started.
					player.setGameMode(GameMode.valueOf(playerDataConfig
							.getString(player.getUniqueId().toString()
									+ ".gamemode")));

					playerDataConfig.set(
							player.getUniqueId().toString() + ".gamemode", null);
					saveConfigs();

					// player cleanup
					parkourPlayers.remove(player);
					passedCheckpoint.remove(player);

					player.setHealth(20);
					player.setFoodLevel(20);

					player.sendMessage(messages.get("failParkour")
							.replaceAll("&", "§")
							.replaceAll(
									"%prefix%",
									messages.get("Prefix")
											.replaceAll("&", "§"))
							.replaceAll("%time%",
									ParkourTimer.times.get(player.getName())
											.toString()));

					// The entry is removed only after failParkour has read the time. In the
					// reverse order reading the missing entry would throw.
					ParkourTimer.times.remove(player.getName());

					// The failed player is sent back to the start after being taken out of the
					// run.
					teleporter.teleport(player, "start");

					player.setHealth(20);
					player.setFoodLevel(20);

				}
			}
		}
	}

	/**
	 * Three cases: a banned player is stopped, a player already in a run restarts it, and any
	 * other player begins a new run.
	 */
	public void handleStartPlate(PlayerInteractEvent event) {

		// variable setups
		final Player player = event.getPlayer();

		if (event.getAction().equals(Action.PHYSICAL)
				&& event.getClickedBlock().getType()
						.equals(Material
								.valueOf(configurationConfig.get("StartPlate")
										.toString().toUpperCase()))) {

			// ban handling
			if (playerDataConfig.getBoolean(player.getUniqueId().toString()
					+ ".banned")) {

				// Cancelling the event keeps the plate from acting for the banned player.
				event.setCancelled(true);
				player.sendMessage(messages.get("bannedParkour")
						.replaceAll("&", "§").replaceAll(
								"%prefix%",
								messages.get("Prefix").replaceAll(
										"&", "§")));

			} else if (parkourPlayers.contains(player)) {

				// restart handling
				parkourPlayers.remove(player);
				passedCheckpoint.remove(player);
				hasCheckpoint.remove(player);

				ParkourTimer.times.remove(player.getName());

				player.sendMessage(messages.get("restartParkour")
						.replaceAll("&", "§").replaceAll(
								"%prefix%",
								messages.get("Prefix").replaceAll(
										"&", "§")));

				parkourPlayers.add(player);
				ParkourTimer.times.put(player.getName(), 1);

				player.setHealth(20);
				player.setFoodLevel(20);

			} else {

				// attempt handling
				if (playerDataConfig.contains(player.getUniqueId().toString()
						+ ".Attempts")) {

					Integer tempAttempt = playerDataConfig.getInt(player
							.getUniqueId().toString() + ".Attempts") + 1;

					playerDataConfig.set(player.getUniqueId().toString()
							+ ".Attempts", tempAttempt);
					saveConfigs();

				} else {

					playerDataConfig.set(player.getUniqueId().toString()
							+ ".Attempts", Integer.valueOf(1));
					saveConfigs();

				}

				// gamemode handling

				playerDataConfig.set(
						player.getUniqueId().toString() + ".gamemode",
						player.getGameMode().toString());

				// Any checkpoint left from an earlier run is cleared so a fall cannot return the
				// player to it.
				playerDataConfig.set(player.getUniqueId().toString()
						+ ".checkpoints", null);
				saveConfigs();

				player.setGameMode(GameMode.SURVIVAL);
				player.setFlying(false);
				player.setAllowFlight(false);

				// player setups
				parkourPlayers.add(player);

				player.sendMessage(messages.get("startParkour")
						.replaceAll("&", "§").replaceAll(
								"%prefix%",
								messages.get("Prefix").replaceAll(
										"&", "§")));

				// Creates the timer entry that the end plate and move handler read; without it
				// those reads throw.
				ParkourTimer.times.put(player.getName(), 1);

				player.setHealth(20);
				player.setFoodLevel(20);

				// Clears effects that would change movement, sight or health during the run.
				player.removePotionEffect(PotionEffectType.JUMP);
				player.removePotionEffect(PotionEffectType.BLINDNESS);
				player.removePotionEffect(PotionEffectType.CONFUSION);
				player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
				player.removePotionEffect(PotionEffectType.HEAL);
				player.removePotionEffect(PotionEffectType.HEALTH_BOOST);
				player.removePotionEffect(PotionEffectType.HUNGER);
				player.removePotionEffect(PotionEffectType.WITHER);
				player.removePotionEffect(PotionEffectType.INVISIBILITY);
				player.removePotionEffect(PotionEffectType.POISON);
				player.removePotionEffect(PotionEffectType.SLOW);
				player.removePotionEffect(PotionEffectType.SPEED);
				player.removePotionEffect(PotionEffectType.HEALTH_BOOST);
				player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);

			}
		}
	}

	/**
	 * Acts on a physical press of the CheckPointPlate block type, but only at locations registered
	 * as checkpoints in locations.yml.
	 */
	public void handleCheckpointPlate(PlayerInteractEvent event) {

		// variable setups
		final Player player = event.getPlayer();

		if (event.getAction().equals(Action.PHYSICAL)
				&& event.getClickedBlock().getType()
						.equals(Material
								.valueOf(configurationConfig
										.get("CheckPointPlate").toString()
										.toUpperCase()))) {

			// Plates of that type that were never registered as checkpoints are ignored.
			if (!hasCheckpointAt(event.getClickedBlock().getLocation())) {
				return;
			}

			// only players in parkourmode
			if (parkourPlayers.contains(player)) {

				// Blocks repeat triggers while the player stands on the plate, until the task
				// scheduled below runs after 200 ticks, ten seconds at 20 ticks per second.
				if (passedCheckpoint.contains(player)) {

					return;

				}

				// checkpoint handling
				playerDataConfig.set(
						player.getUniqueId() + ".checkpoints",
						getCheckpointName(event.getClickedBlock()
								.getLocation()));

				saveConfigs();

				// The check keeps the player from being added to hasCheckpoint twice when passing
				// a second checkpoint.
				if (!hasCheckpoint.contains(player)) {
					hasCheckpoint.add(player);
				}
				passedCheckpoint.add(player);

				player.sendMessage(messages.get("CheckPoint")
						.replaceAll("&", "§").replaceAll(
								"%prefix%",
								messages.get("Prefix").replaceAll(
										"&", "§")));

				Bukkit.getScheduler().scheduleSyncDelayedTask(this,
						new CheckpointResetTask(this, player), 200);

			} else {

				player.sendMessage(messages.get("noParkour")
						.replaceAll("&", "§").replaceAll(
								"%prefix%",
								messages.get("Prefix").replaceAll(
										"&", "§")));

			}
		}
	}

	public static boolean isCoinsEnabled() {

		return coinsEnabled;

	}

	// points

	public void addCheckpoint(Location loc) {
		// Stores block coordinates under the lowest free numeric key; with keys 0, 1 and 3 the new
		// checkpoint gets key 2.
		FileConfiguration config = locationsConfig;
		String worldName = loc.getWorld().getName();
		int x = loc.getBlockX();
		int y = loc.getBlockY();
		int z = loc.getBlockZ();
		String name = "";
		// With no Checkpoints key yet, it is first set to the number 0, which supplies the name
		// "0"; setting the child values below then puts a section in its place.
		if (!config.contains("Checkpoints")) {
			config.set("Checkpoints", Integer.valueOf(0));
			name = String.valueOf(config.getInt("Checkpoints"));
		} else {
			// the first number that no checkpoint has yet
			int next = 0;
			while (config.contains("Checkpoints." + next)) {
				next++;
			}
			name = String.valueOf(next);
		}
		config.set("Checkpoints." + name + ".x", Integer.valueOf(x));
		config.set("Checkpoints." + name + ".y", Integer.valueOf(y));
		config.set("Checkpoints." + name + ".z", Integer.valueOf(z));
		config.set("Checkpoints." + name + ".world", worldName);

		saveConfigs();
	}

	/**
	 * Deletes the whole entry and saves locations.yml at once; the freed number is reused by the
	 * next addCheckpoint.
	 */
	public static void removeCheckpoint(String name) {
		FileConfiguration config = locationsConfig;
		if (config.contains("Checkpoints." + name)) {
			config.set("Checkpoints." + name, null);
			try {
				locationsConfig.save(locationsFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Compares block x, y and z with each stored checkpoint; the stored world is not part of the
	 * comparison.
	 */
	public static boolean hasCheckpointAt(Location loc) {
		FileConfiguration config = locationsConfig;
		int x = loc.getBlockX();
		int y = loc.getBlockY();
		int z = loc.getBlockZ();
		// no checkpoints created yet
		if (config.getConfigurationSection("Checkpoints") == null) {
			return false;
		}
		for (String s : config.getConfigurationSection("Checkpoints").getKeys(
				true)) {
			int tx = config.getInt("Checkpoints." + s + ".x");
			int ty = config.getInt("Checkpoints." + s + ".y");
			int tz = config.getInt("Checkpoints." + s + ".z");
			if ((tx == x) && (ty == y) && (tz == z)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first top-level key whose block coordinates match, or null when none does; the
	 * Checkpoints section must exist, which handleCheckpointPlate ensures by calling
	 * hasCheckpointAt first.
	 */
	public static String getCheckpointName(Location loc) {
		FileConfiguration config = locationsConfig;
		int x = loc.getBlockX();
		int y = loc.getBlockY();
		int z = loc.getBlockZ();
		String name = null;
		for (String s : config.getConfigurationSection("Checkpoints").getKeys(
				false)) {
			int tx = config.getInt("Checkpoints." + s + ".x");
			int ty = config.getInt("Checkpoints." + s + ".y");
			int tz = config.getInt("Checkpoints." + s + ".z");
			if ((tx == x) && (ty == y) && (tz == z)) {
				name = s;
				return name;
			}
		}
		return null;
	}

	/**
	 * An unknown or null name does nothing; otherwise the player is moved to the block's
	 * whole-number coordinates in the stored world.
	 */
	public static void teleportToCheckpoint(Player player, String name) {
		FileConfiguration config = locationsConfig;

		if (config.contains("Checkpoints." + name)) {
			World world = Bukkit.getServer().getWorld(
					config.getString("Checkpoints." + name + ".world"));

			int x = config.getInt("Checkpoints." + name + ".x");
			int y = config.getInt("Checkpoints." + name + ".y");
			int z = config.getInt("Checkpoints." + name + ".z");

			try {
				locationsConfig.save(locationsFile);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			player.teleport(new Location(world, x, y, z));
		}
	}

	// coins
	public static int getCoins(OfflinePlayer player) {

		if (storageType == StorageType.MYSQL) {

			return MySqlStorage.getCoins(player);

		} else if (storageType == StorageType.FILE) {

			if (playerDataConfig.get(player.getUniqueId().toString() + ".coins") == null) {

				return 0;

			}

			return playerDataConfig.getInt(player.getUniqueId().toString()
					+ ".coins");

		}

		return 0;

	}

	// score
	public static int getScore(OfflinePlayer player) {

		if (storageType == StorageType.MYSQL) {

			return MySqlStorage.getScore(player);

		} else if (storageType == StorageType.FILE) {

			return playerDataConfig.getInt(player.getUniqueId().toString()
					+ ".score");

		}

		return 0;

	}

	/**
	 * Negative balances also count as having no coins.
	 */
	public static boolean hasNoCoins(OfflinePlayer player) {

		if (getCoins(player) <= 0) {

			return true;

		} else {

			return false;

		}
	}

	/**
	 * In file mode the player data file is saved right away rather than waiting for saveConfigs.
	 */
	public static void setCoins(OfflinePlayer player, int value) {

		if (storageType == StorageType.MYSQL) {

			MySqlStorage.setCoins(player, value);

		} else if (storageType == StorageType.FILE) {

			playerDataConfig.set(player.getUniqueId().toString() + ".coins",
					value);

			try {
				playerDataConfig.save(playerDataFile);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * In file mode the score is saved to the player data file at once.
	 */
	public static void setScore(OfflinePlayer player, int value) {

		if (storageType == StorageType.MYSQL) {

			MySqlStorage.setScore(player, value);

		} else if (storageType == StorageType.FILE) {

			playerDataConfig.set(player.getUniqueId().toString() + ".score",
					value);

			try {
				playerDataConfig.save(playerDataFile);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * A score of 0 or less counts as none, matching the 0 that getScore returns for an unset
	 * score.
	 */
	public static boolean hasNoScore(OfflinePlayer player) {

		if (getScore(player) <= 0) {

			return true;

		} else {

			return false;

		}

	}

}
