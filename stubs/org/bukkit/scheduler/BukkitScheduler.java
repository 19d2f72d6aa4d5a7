// Stand-in for Bukkit's BukkitScheduler, run by the server's ticks.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	// Each task with the tick it runs next and its period.
	private Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period});
		return tasks.size();
	}

	public void tick() {
		tasks.forEach((task, time) -> {
			if(time[0] == tick) {
				task.run();
				time[0] += time[1];
			}
		});
		tick++;
	}
}
