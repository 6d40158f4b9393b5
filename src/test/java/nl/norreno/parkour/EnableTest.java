/*
 * JUnit tests of the plug-in's lifecycle: the files enable writes, edits to them surviving a stop
 * and start, the help text, /parkour reload and the autosave timer. edit changes one key in a file
 * on disk through YamlConfiguration, so the plug-in sees the change only once it reads its files
 * again.
 */
package nl.norreno.parkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** Enable and disable, the help, reload and the autosave. */
public class EnableTest extends ServerTest {

	@Test
	public void enableWritesTheFilesWithDefaultsAndKeepsEdits() throws Exception {
		for (String name : new String[] { "Data/configuration.yml", "Data/locations.yml", "Data/playerdata.yml",
				"messages.yml" }) {
			assertTrue(name, data(name).exists());
		}
		says(String.join("\n", out), "messages.yml §3has been created!", "version: §31.0");
		assertEquals("GOLD_PLATE", YamlConfiguration.loadConfiguration(data("Data/configuration.yml")).getString("StartPlate"));
		edit("messages.yml", "startParkour", "Go!");
		edit("Data/configuration.yml", "StartPlate", "STONE_PLATE");
		// Stopping disables the plug-in, which clears Main.plugin. start then enables a fresh one
		// that reads the edited files.
		server.stop();
		assertNull(Main.plugin);
		start();
		says(run("join Alice", "place 2 64 0 STONE_PLATE", "Alice move 2 64 0"), "[Alice] Go!");
		says(run("Alice /highscore"), "Highscore (");
	}

	private void edit(String file, String path, Object value) throws Exception {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(data(file));
		config.set(path, value);
		config.save(data(file));
	}

	@Test
	public void helpListsTheSubcommands() throws Exception {
		says(run("join Alice", "Alice /parkour"), "§3/parkour startpoint", "§3/parkour coins [player]");
		// An unknown subcommand shows the help as well.
		says(run("Alice /parkour nonsense"), "§3/parkour highscore");
	}

	@Test
	public void reloadRereadsTheDataFiles() throws Exception {
		course();
		// The fail height raised to 100 on disk takes effect only after the reload, which is why y
		// 90 then ends the run.
		edit("Data/locations.yml", "FailHeigth", 100);
		says(run("join Alice", "Alice /parkour reload"), "§3You don't have the permissions for this!");
		says(run("Admin /parkour reload", "Alice move 2 64 0", "Alice move 3 90 0"), "The config has been reloaded!",
				"You stopped with the parkour!");
	}

	@Test
	public void autosaveWritesTheDataFiles() throws Exception {
		Main.playerDataConfig.set("unsaved", 1);
		// 29 ticks leave the file as it was, and the 30th writes it.
		run("tick 29");
		assertEquals(0, YamlConfiguration.loadConfiguration(data("Data/playerdata.yml")).getInt("unsaved"));
		run("tick 1");
		assertEquals(1, YamlConfiguration.loadConfiguration(data("Data/playerdata.yml")).getInt("unsaved"));
	}
}
