// Stand-in for Bukkit's BukkitScheduler: repeating tasks, run as the console server passes ticks,
// 20 to a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private class Task {
		JavaPlugin plugin;
		Runnable task;
		long next, period;
	}

	private List<Task> tasks = new ArrayList<Task>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		Task t = new Task();
		t.plugin = plugin;
		t.task = task;
		t.next = tick + delay;
		t.period = period;
		tasks.add(t);
		return tasks.size();
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	public void tick() {
		for(Task t : new ArrayList<Task>(tasks)) {
			if(t.next == tick) {
				t.task.run();
				t.next += t.period;
			}
		}
		tick++;
	}
}
