/*
 * JUnit tests of single runs on the course ServerTest builds. They cover the start plate at x 2,
 * the action-bar timer, the finish on the end plate at x 10 with its rewards, checkpoints, the
 * fail height, restarts, blocked commands and fall damage. Each test moves players with console
 * lines, then checks the printed lines and the score, coins and playerdata counters the plug-in
 * keeps.
 */
package nl.norreno.parkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.junit.Test;

/** The course, a run on it and what guards the run. */
public class CourseTest extends ServerTest {

	private String uuid(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
	}

	@Test
	public void aRunFromStartToFinish() throws Exception {
		course();
		run("join Alice");
		// She is set to creative before starting, so the test can see the run switch her to
		// survival and the finish give creative back.
		Bukkit.getPlayer("Alice").setGameMode(GameMode.CREATIVE);
		says(run("Alice move 2 64 0"), "Much luck with the parkour!", "[Alice] gamemode SURVIVAL");
		// After 40 ticks the bar reads 3 seconds, the same time the finish reports and stores as
		// the score.
		says(run("tick 40"), "[Alice] actionbar §3§lParkour: §c§lParkour §f>> §bCurrent time: §33 §bseconds");
		String end = run("Alice move 10 64 0");
		says(end, "You Finished the parkour, Congrats! ", "Your time was §33§b seconds", "[Alice] title §6§lCongratulations!",
				"[Alice] subtitle §bYou finished the parkour!", "[Alice] item DIAMOND x3", "[Alice] item GOLD_INGOT x6",
				"[Alice] gamemode CREATIVE");
		// Splitting on the marker gives one more piece than there are matches, so 11 pieces mean
		// 10 fireworks.
		assertEquals(11, end.split("firework launched").length);
		assertEquals(3, Main.getScore(Bukkit.getOfflinePlayer("Alice")));
		assertEquals(5, Main.getCoins(Bukkit.getOfflinePlayer("Alice")));
		assertEquals(1, Main.playerDataConfig.getInt(uuid("Alice") + ".Attempts"));
		assertEquals(1, Main.playerDataConfig.getInt(uuid("Alice") + ".Finished"));
		// The finish ended the run, so the end plate now only refuses her.
		says(run("Alice move 10 64 0"), "You're not in parkourmode!");
	}

	@Test
	public void aSlowerRunKeepsTheScoreAndGetsNoRewards() throws Exception {
		course();
		// A stone plate on an emerald block at x 12 is a plate that is not the end. The first run
		// here takes 20 ticks, for a time and score of 2.
		run("place 12 63 0 EMERALD_BLOCK", "place 12 64 0 STONE_PLATE", "join Alice", "Alice move 2 64 0", "tick 20",
				"Alice move 10 64 0");
		// The plate at x 12 does not finish the run. 700 ticks later the time is 36, slower than
		// 2, so no items are given and the score stays 2. Coins still come with each finish, 10
		// after two.
		String slow = run("Alice move 2 64 0", "tick 700", "Alice move 12 64 0");
		assertFalse(slow, slow.contains("Finished"));
		slow = run("Alice move 10 64 0");
		says(slow, "Your time was §336§b seconds");
		assertFalse(slow, slow.contains("item"));
		assertEquals(2, Main.getScore(Bukkit.getOfflinePlayer("Alice")));
		assertEquals(10, Main.getCoins(Bukkit.getOfflinePlayer("Alice")));
	}

	@Test
	public void endTeleportTakesAFinisherToTheEndPoint() throws Exception {
		course();
		// With EndTeleport on, a finisher goes to the endpoint at 11 64 0.
		Main.configurationConfig.set("EndTeleport", true);
		says(run("join Alice", "Alice move 2 64 0", "Alice move 10 64 0"), "[Alice] teleport 11.0 64.0 0.0");
	}

	@Test
	public void checkpointsCatchAFall() throws Exception {
		course();
		// Looking at the iron plate at x 8 adds a third checkpoint. Looking at x 9, where there is
		// no plate, only gives the warning.
		says(run("place 8 64 0 IRON_PLATE", "Admin look 8 64 0", "Admin /parkour checkpoint", "Admin look 9 64 0",
				"Admin /parkour checkpoint"), "§bYou need to look at an §3IRON_PLATE §bto create a checkpoint!");
		assertEquals(Arrays.asList("0", "1", "2"),
				Arrays.asList(Main.locationsConfig.getConfigurationSection("Checkpoints").getKeys(false).toArray()));
		run("join Alice");
		// Checkpoint plates count only during a run.
		says(run("Alice move 4 64 0"), "You're not in parkourmode!");
		// A fall to y 50 after passing x 4 sends her back to that checkpoint instead of ending the
		// run.
		says(run("Alice move 2 64 0", "Alice move 4 64 0", "Alice move 4 50 0"), "You passed a §3checkpoint",
				"[Alice] teleport 4.0 64.0 0.0", "you've been teleported back!");
		// Passing the same checkpoint again prints nothing.
		String again = run("Alice move 6 64 0");
		assertFalse(again, again.contains("checkpoint"));
		// The plate at x 6 now counts, and the next fall returns her to x 6.
		says(run("tick 200", "Alice move 6 64 0", "Alice move 6 50 0"), "You passed a §3checkpoint",
				"[Alice] teleport 6.0 64.0 0.0");
		// After finishing and starting again, no checkpoint is passed, so a fall below 60 ends the
		// run.
		run("Alice move 10 64 0", "Alice move 2 64 0");
		says(run("Alice move 3 59 0"), "Your time was");
		run("Admin break 8 64 0");
		// Breaking the plate at x 8 drops checkpoint 2 from the list.
		assertFalse(Main.locationsConfig.contains("Checkpoints.2"));
	}

	@Test
	public void aFallWithoutCheckpointEndsTheRun() throws Exception {
		// Without a startpoint, the start plate only warns.
		says(run("join Alice", "place 2 64 0 GOLD_PLATE", "Alice move 2 64 0", "Alice move 2 -1 0"),
				"You need to create a startpoint!");
		course();
		run("join Alice");
		Bukkit.getPlayer("Alice").setGameMode(GameMode.CREATIVE);
		// A fall with no checkpoint passed stops the run, restores creative and sends her to the
		// startpoint.
		says(run("Alice move 2 64 0", "tick 20", "Alice move 3 59 0"), "You stopped with the parkour! ",
				"Your time was §32§b seconds", "[Alice] gamemode CREATIVE", "[Alice] teleport 1.0 64.0 0.0");
		assertEquals(2, Main.playerDataConfig.getInt(uuid("Alice") + ".Failed"));
		// With the run stopped, falling again prints nothing.
		assertEquals("", run("Alice move 3 59 0"));
	}

	@Test
	public void steppingOnTheStartAgainRestarts() throws Exception {
		course();
		// Stepping on the start plate mid-run restarts the clock without adding an attempt. The
		// next finish after 20 ticks reads 2 seconds, not counting the 100 ticks before.
		says(run("join Alice", "Alice move 2 64 0", "Alice move 4 64 0", "tick 100", "Alice move 2 64 0"),
				"You restarted with the parkour!");
		says(run("tick 20", "Alice move 3 59 0"), "Your time was §32§b seconds");
		assertEquals(1, Main.playerDataConfig.getInt(uuid("Alice") + ".Attempts"));
	}

	@Test
	public void cheatingCommandsAbortTheRun() throws Exception {
		course();
		// Outside a run the command reaches the server, which does not know it.
		says(run("join Alice", "Alice /gamemode 1"), "Unknown command.");
		String cheat = run("Alice move 2 64 0", "Alice /gamemode 1");
		// In a run the command is blocked before dispatch, and the run ends with a teleport to the
		// startpoint.
		says(cheat, "You cannot do this in parkour mode!", "[Alice] teleport 1.0 64.0 0.0");
		assertFalse(cheat, cheat.contains("Unknown command."));
		says(run("Alice move 10 64 0"), "You're not in parkourmode!");
	}

	@Test
	public void fallDamageIsCancelledAndHealthRestored() throws Exception {
		// Fall damage is cancelled silently, even with no course and no run.
		assertEquals("", run("join Alice", "Alice fall 6"));
		Bukkit.getPlayer("Alice").setHealth(5);
		// Moving restores full health, 20.
		says(run("Alice move 1 64 0"), "[Alice] health 20.0");
	}
}
