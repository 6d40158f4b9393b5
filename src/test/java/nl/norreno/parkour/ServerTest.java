package nl.norreno.parkour;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.norreno.parkour.highscore.ParkourTimer;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in in the stand-in server, as its start does, and drives it with console lines. */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;
	protected final List<String> out = new ArrayList<>();

	/** Starts a server on the test's folder, as in a new JVM. */
	@Before
	public void start() throws Exception {
		Main.messages.clear();
		ParkourTimer.times.clear();
		server = new Server(folder.getRoot(), out::add);
		server.load(new File("target/classes"));
	}

	@After
	public void stop() {
		server.stop();
	}

	protected void restart() throws Exception {
		stop();
		start();
	}

	protected File data(String name) {
		return new File(folder.getRoot(), "plugins/Parkour/" + name);
	}

	/** Runs the lines; returns what they printed. */
	protected String run(String... lines) throws InterruptedException {
		out.clear();
		for (String line : lines) {
			server.run(line);
		}
		return String.join("\n", out);
	}

	protected static void says(String printed, String... parts) {
		for (String part : parts) {
			assertTrue("no '" + part + "' in:\n" + printed, printed.contains(part));
		}
	}

	/** A course: start plate at x 2, checkpoint plates at x 4 and 6, end plate at x 10, fail below y 60. */
	protected void course() throws InterruptedException {
		run("join Admin op", "place 2 64 0 GOLD_PLATE", "place 4 64 0 IRON_PLATE", "place 6 64 0 IRON_PLATE",
				"place 10 64 0 STONE_PLATE", "Admin move 1 64 0", "Admin /parkour startpoint", "Admin move 11 64 0",
				"Admin /parkour endpoint", "Admin move 0 60 0", "Admin /parkour failheigth", "Admin look 4 64 0",
				"Admin /parkour checkpoint", "Admin look 6 64 0", "Admin /parkour checkpoint");
	}
}
