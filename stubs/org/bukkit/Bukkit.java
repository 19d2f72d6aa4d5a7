// Stand-in for Bukkit's Bukkit: the running server's players, world, plugin manager and scheduler.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	static Map<String, Player> players;
	static World world;
	static PluginManager pluginManager;
	static BukkitScheduler scheduler;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
}
