/*
 * Keeps each player's coins and score as one row, keyed by UUID, in the MySQL table named by
 * Main.sqlTable. connect opens the connection from Main's sql settings, keeps a statement on it in
 * Main.sqlStatement and creates the table if it is missing. get and set borrow that statement's
 * connection for prepared queries, so connect has to have run first. Every SQLException is printed
 * and swallowed, so a failing read gives 0 and a failing write changes nothing.
 */
package nl.norreno.parkour.storage;

import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import nl.norreno.parkour.Main;

import org.bukkit.OfflinePlayer;

/**
 * Coins and scores in the sql.table table: one row a player, by UUID. The driver is the server's.
 */
public class MySqlStorage {

	public static void connect() {
		try {
			Main.sqlStatement = DriverManager.getConnection(
					"jdbc:mysql://" + Main.sqlHost + ":" + Main.sqlPort + "/" + Main.sqlDatabase,
					Main.sqlUsername, Main.sqlPassword).createStatement();
			Main.sqlStatement.executeUpdate("CREATE TABLE IF NOT EXISTS `" + Main.sqlTable
					+ "` (uuid VARCHAR(36) PRIMARY KEY, coins INT NOT NULL DEFAULT 0, score INT NOT NULL DEFAULT 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static int getCoins(OfflinePlayer player) {
		return get(player, "coins");
	}

	public static int getScore(OfflinePlayer player) {
		return get(player, "score");
	}

	public static void setCoins(OfflinePlayer player, int value) {
		set(player, "coins", value);
	}

	public static void setScore(OfflinePlayer player, int value) {
		set(player, "score", value);
	}

	// 0 for a player without a row
	private static int get(OfflinePlayer player, String column) {
		try (PreparedStatement query = Main.sqlStatement.getConnection().prepareStatement(
				"SELECT " + column + " FROM `" + Main.sqlTable + "` WHERE uuid = ?")) {
			query.setString(1, player.getUniqueId().toString());
			ResultSet result = query.executeQuery();
			return result.next() ? result.getInt(1) : 0;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	private static void set(OfflinePlayer player, String column, int value) {
		// This is an upsert on the uuid primary key. A first write inserts the row, leaving the
		// other column at its default 0. Later writes change only this column. The value is bound
		// twice, once for each placeholder.
		try (PreparedStatement update = Main.sqlStatement.getConnection().prepareStatement(
				"INSERT INTO `" + Main.sqlTable + "` (uuid, " + column + ") VALUES (?, ?) ON DUPLICATE KEY UPDATE "
						+ column + " = ?")) {
			update.setString(1, player.getUniqueId().toString());
			update.setInt(2, value);
			update.setInt(3, value);
			update.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
