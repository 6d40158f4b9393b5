/*
 * Saves all plugin configs through Main.saveConfigs each time the scheduler runs it.
 */
package nl.norreno.parkour;

public class AutoSaveTask implements Runnable {

	private Main plugin;

	public AutoSaveTask(Main instance) {
		this.plugin = instance;
	}

	public void run() {
		plugin.saveConfigs();
	}
}
