/*
 * One JUnit test that switches the plug-in to MySQL storage through configuration.yml. It checks
 * that coins and scores land in the Parkour table and that they survive a restart. connect and row
 * read the table directly over JDBC, beside the plug-in. row gives a player's row as coins then
 * score, or none.
 */
package nl.norreno.parkour;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** DataType mysql keeps coins and scores in MariaDB (test.sh starts it on this machine). */
public class MySqlStorageTest extends ServerTest {

	private static Connection connect() throws Exception {
		return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/parkour_test", "parkour", "parkour");
	}

	private static String row(String name) throws Exception {
		try (Connection connection = connect();
				PreparedStatement query = connection.prepareStatement("SELECT coins, score FROM Parkour WHERE uuid = ?")) {
			query.setString(1, Bukkit.getOfflinePlayer(name).getUniqueId().toString());
			ResultSet result = query.executeQuery();
			return result.next() ? result.getInt(1) + " " + result.getInt(2) : "none";
		}
	}

	@Test
	public void coinsAndScoresAreKeptInTheTable() throws Exception {
		try (Connection connection = connect()) {
			// Dropping the table makes every run of the test start from an empty table.
			connection.createStatement().execute("DROP TABLE IF EXISTS Parkour");
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(data("Data/configuration.yml"));
		config.set("DataType", "mysql");
		config.set("sql.host", "127.0.0.1");
		config.set("sql.database", "parkour_test");
		config.set("sql.username", "parkour");
		config.set("sql.password", "parkour");
		config.save(data("Data/configuration.yml"));
		// Restarting makes the plug-in read DataType mysql at enable.
		restart();
		course();
		// Alice finishes after 40 ticks, for 3 seconds and 5 coins. Bob finishes after 20 ticks,
		// for 2 seconds, and his 5 coins plus the 10 added give 15.
		run("join Alice", "join Bob", "Alice move 2 64 0", "tick 40", "Alice move 10 64 0", "Bob move 2 64 0", "tick 20",
				"Bob move 10 64 0", "Admin /parkour addcoins Bob 10");
		String[] lines = { "Admin /parkour coins Alice", "Admin /parkour coins Bob", "Admin /parkour score Alice",
				"Admin /parkour score Bob" };
		String[] expected = { "Alice has §35§b coins", "Bob has §315§b coins", "§3Alice§f: §b3 seconds", "§3Bob§f: §b2 seconds" };
		says(run(lines), expected);
		assertEquals("5 3", row("Alice"));
		assertEquals("15 2", row("Bob"));
		// The new server has no players, so Admin rejoins, and the same values must come back from
		// the table.
		restart();
		run("join Admin op");
		says(run(lines), expected);
	}
}
