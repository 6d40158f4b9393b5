// Stand-in of the Bukkit server and its API (stubs/): only what the Parkour plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Sync tasks run on server ticks; async tasks run on threads of their own that the server waits for. */
public class BukkitScheduler {
	private final List<long[]> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final List<Thread> running = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { tick + Math.max(1, delay), period });
		tasks.add(task);
		return tasks.size();
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		Thread thread = new Thread(task);
		running.add(thread);
		thread.start();
	}

	/** One server tick: runs the sync tasks that are due. */
	public void tick() {
		tick++;
		for (int i = 0; i < tasks.size(); i++) {
			long[] time = times.get(i);
			if (time[0] != tick) {
				continue;
			}
			time[0] = time[1] > 0 ? tick + time[1] : -1;
			try {
				tasks.get(i).run();
			} catch (RuntimeException e) {
				e.printStackTrace();
				Bukkit.getServer().print("Task #" + (i + 1) + " generated an exception: " + e);
			}
		}
	}

	public void awaitAsync() throws InterruptedException {
		for (Thread thread : running) {
			thread.join();
		}
		running.clear();
	}
}
