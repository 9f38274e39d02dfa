// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on server ticks (20 a second), on the thread that calls tick(). */
public class BukkitScheduler {

	private static class Task {
		Runnable runnable;
		long due;
		long period;
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	/**
	 * Returns an int id here, unlike Bukkit, whose runTaskLater returns a BukkitTask, and the
	 * plugin argument is ignored.
	 */
	public int runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
		return schedule(runnable, delay, 0);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		return schedule(runnable, delay, Math.max(1, period));
	}

	private int schedule(Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.due = currentTick + Math.max(1, delay);
		task.period = period;
		tasks.add(task);
		return ++lastId;
	}

	public long getCurrentTick() {
		return currentTick;
	}

	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.due <= currentTick) {
				if (task.period > 0) {
					task.due = currentTick + task.period;
				} else {
					tasks.remove(task);
				}
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void cancelTasks() {
		tasks.clear();
	}
}
