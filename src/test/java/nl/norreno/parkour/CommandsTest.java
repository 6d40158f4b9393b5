/*
 * JUnit tests that drive the plug-in through ServerTest's console lines and check the printed
 * output and stored data. They cover the /parkour subcommands (stop, kick, ban, coins, score,
 * data, clear, reset), /highscore, signs, and join and quit. Most tests build the course or join
 * an op named Admin first, because commands that need permissions are refused to plain players
 * such as Alice. Each check looks for substrings of what one run call printed.
 */
package nl.norreno.parkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.junit.Test;

/** The subcommands, /highscore, signs, join and quit. */
public class CommandsTest extends ServerTest {

	private static OfflinePlayer player(String name) {
		return Bukkit.getOfflinePlayer(name);
	}

	@Test
	public void stopAndKickEndARun() throws Exception {
		course();
		run("join Alice", "join Bob");
		// Alice starts on the plate at x 2 and passes the checkpoint at x 4. Stop then sends her
		// to the startpoint at 1 64 0.
		says(run("Alice move 2 64 0", "Alice move 4 64 0", "Alice /parkour stop"), "You stopped with the parkour! ",
				"[Alice] teleport 1.0 64.0 0.0");
		says(run("Alice /parkour stop", "/parkour stop"), "You're not in parkourmode!", "Only a player can use /parkour.");
		// She starts again and drops to y 59, below the fail height of 60, which ends the run. The
		// earlier stop and this fall give the two fails asserted next.
		says(run("Alice move 2 64 0", "Alice move 3 59 0"), "Your time was");
		assertEquals(2, Main.playerDataConfig.getInt(player("Alice").getUniqueId() + ".Failed"));
		// Alice is no op, so her kick is refused and Bob stays in his run until Admin kicks him.
		says(run("Bob move 2 64 0", "Alice /parkour kick Bob"), "[Alice] §f[§bParkour+§f] §3You don't have the permissions");
		// Kick without a name asks for one, and Carol never joined, so she is not in parkour mode.
		says(run("Admin /parkour kick", "Admin /parkour kick Carol"), "You need to specify a player.", "You're not in parkourmode!");
		says(run("Admin /parkour kick Bob"), "[Bob] §f[§bParkour+§f] §bYou have been kicked from the parkour!",
				"[Bob] teleport 1.0 64.0 0.0", "[Admin] §f[§bParkour+§f] §3Bob§b has been kicked from the parkour");
		// Once kicked, Bob reaching the end plate at x 10 is refused.
		says(run("Bob move 10 64 0"), "You're not in parkourmode!");
	}

	@Test
	public void aBannedPlayerCannotStartUntilUnbanned() throws Exception {
		course();
		// Banning a running player also sends her to the startpoint.
		says(run("join Alice", "Alice move 2 64 0", "Admin /parkour ban Alice"), "[Alice] teleport 1.0 64.0 0.0",
				"[Alice] §f[§bParkour+§f] §bYou have been banned from the parkour!", "§3Alice §bhas been banned");
		String banned = run("Alice move 2 64 0");
		says(banned, "You have been banned from the parkour!");
		// Much luck is the start message, so its absence shows the run never began.
		assertFalse(banned, banned.contains("Much luck"));
		says(run("Admin /parkour unban Alice", "Alice move 2 64 0"), "§3Alice§b has been unbanned", "Much luck");
		// A ban given before the player joins still holds once he joins.
		says(run("Admin /parkour ban Bob", "join Bob", "Bob move 2 64 0"), "§3Bob §bhas been banned",
				"[Bob] §f[§bParkour+§f] §bYou have been banned from the parkour!");
	}

	@Test
	public void coinsByCommand() throws Exception {
		// Alice quits so the coin commands act on an offline player.
		run("join Admin op", "join Alice", "quit Alice");
		says(run("Admin /parkour addcoins Alice 7", "Admin /parkour coins Alice"), "§bAdded §37§b to the account of §3Alice",
				"Alice has §37§b coins!");
		// Setting 3 and removing 1 leaves 2, which she sees after rejoining.
		run("Admin /parkour setcoins Alice 3", "Admin /parkour removecoins Alice 1", "join Alice");
		says(run("Alice /parkour coins"), "You have §32§b coins!");
		// A name never used reads as 0 coins.
		says(run("Alice /parkour coins Nobody"), "Nobody has §30§b coins!");
		says(run("Admin /parkour setcoins Alice", "Admin /parkour removecoins"), "You need to specify an amount of coins.",
				"You need to specify a player.");
		says(run("Alice /parkour addcoins Alice 5"), "You don't have the permissions");
		assertEquals(2, Main.getCoins(player("Alice")));
	}

	@Test
	public void scoresByCommand() throws Exception {
		run("join Admin op", "join Alice", "join Bob");
		says(run("Admin /parkour setscore Alice 12"), "The score of §3Alice §bhas been changed to §312");
		says(run("Bob /parkour score Alice"), "The fastest time §3Alice §bhas performed is.", "[Bob] §3Alice§f: §b12 seconds");
		says(run("Bob /parkour score Bob"), "This player doesnt have a score!");
		// Reset clears both the score and the 4 coins just added.
		run("Admin /parkour addcoins Alice 4", "Admin /parkour reset Alice");
		says(run("Bob /parkour score Alice"), "This player doesnt have a score!");
		assertEquals(0, Main.getCoins(player("Alice")));
		says(run("Admin /parkour setscore Alice"), "You need to specify a score.");
	}

	@Test
	public void highscoreListsTheFiveBestTimes() throws Exception {
		run("join Admin op", "join Nobody");
		// The five lowest times rank first: P1 at 10, P3 at 20, P2 at 30, P4 at 40 and P0 at 50.
		// P5 at 60 is sixth, and Nobody has no score at all.
		int[] scores = { 50, 10, 30, 20, 40, 60 };
		for (int i = 0; i < scores.length; i++) {
			run("join P" + i, "Admin /parkour setscore P" + i + " " + scores[i]);
		}
		String list = run("Nobody /highscore");
		says(list, "The top 5 highest scores", "§11: §3P1 §f- §b10 seconds", "§12: §3P3 §f- §b20", "§13: §3P2",
				"§14: §3P4", "§15: §3P0 §f- §b50");
		assertFalse(list, list.contains("§3P5") || list.contains("§3Nobody"));
		assertEquals(list, run("Nobody /parkour highscore"));
	}

	@Test
	public void dataShowsWhatTheRunsWrote() throws Exception {
		course();
		// This makes two starts with a fall below 60 between them, then a finish at x 10. The data
		// below shows this as 2 attempts, 1 fail, 1 finish, score 1 and the 5 coins a finish
		// gives.
		run("join Alice", "Alice move 2 64 0", "Alice move 3 59 0", "Alice move 2 64 0", "Alice move 10 64 0");
		says(run("Admin /parkour data Alice"), "PlayerData §r§e(Alice)", "Score§f: §r§b1", "Coins§f: §r§b5",
				"Attempts§f: §r§b2", "Finished§f: §r§b1", "Fails§f: §r§b1");
		says(run("Alice /parkour data"), "You don't have the permissions");
	}

	@Test
	public void clearDeletesAllDataOnlyOnYes() throws Exception {
		course();
		run("join Alice", "Alice move 2 64 0", "Alice move 10 64 0");
		// Any answer but y cancels. The answer is taken by the prompt and not echoed as chat.
		String no = run("Admin /parkour clear", "Admin chat n");
		says(no, "Are you sure to delete", "None of the data has been deleted");
		assertFalse(no, no.contains("<Admin>"));
		assertEquals(1, Main.getScore(player("Alice")));
		// The first y confirms. The second y has nothing pending, so it is printed as plain chat,
		// <Admin> y.
		says(run("Admin /parkour clear", "Admin chat y", "Admin chat y"), "Data of §3ALL§b players has been deleted!",
				"<Admin> y");
		assertTrue(Main.hasNoScore(player("Alice")));
		assertEquals(0, Main.getCoins(player("Alice")));
		assertFalse(Main.playerDataConfig.contains(player("Alice").getUniqueId() + ".Finished"));
	}

	@Test
	public void signsRunTheirCommand() throws Exception {
		run("join Admin op", "join Alice", "Admin /parkour setscore Alice 9");
		// A [score] sign is rewritten into a four-line record sign. Clicking it prints the score
		// of Alice, who clicks it.
		says(run("Alice sign 1 64 1 [score]"), "sign 1.0 64.0 1.0: §1§lPlayer Record|Score|(Click on Me)|§c§lParkour");
		says(run("Alice click 1 64 1"), "[Alice] §3Alice§f: §b9 seconds");
		says(run("Alice sign 2 64 1 [HighScore]", "Alice click 2 64 1"), "§1§lHighscore|top 5", "§11: §3Alice");
		// Plain text stays as typed and is padded to four lines. Clicking such a sign prints
		// nothing.
		says(run("Alice sign 3 64 1 hello|there"), "sign 3.0 64.0 1.0: hello|there||");
		assertEquals("", run("Alice click 3 64 1"));
	}

	@Test
	public void joinGivesCoinsAndQuitCountsAFail() throws Exception {
		// Joining writes a coins entry of 0, and quitting, even outside a run, counts one fail.
		run("join Alice", "quit Alice");
		String id = player("Alice").getUniqueId().toString();
		assertEquals(0, Main.playerDataConfig.get(id + ".coins"));
		assertEquals(1, Main.playerDataConfig.getInt(id + ".Failed"));
	}
}
