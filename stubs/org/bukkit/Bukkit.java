// Stand-in for Bukkit's Bukkit; main is the console server (see README).
package org.bukkit;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	private static YamlConfiguration description = bundled("plugin.yml");
	private static World world = new World("world");
	private static LinkedHashMap<String, Player> players;
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;
	private static JavaPlugin plugin;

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
		return name.equals(world.getName()) ? world : null;
	}

	public static YamlConfiguration bundled(String resource) {
		return YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/" + resource)));
	}

	public static void main(String[] args) throws Exception {
		players = new LinkedHashMap<String, Player>();
		enable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] w = in.nextLine().trim().split("\\s+");
			if(w[0].equals("join")) {
				players.put(w[1], new Player(w[1], at(w), w.length > 5 && w[5].equals("op")));
			}else if(w[0].equals("move")) {
				players.get(w[1]).teleport(at(w));
			}else if(w[0].equals("fall")) {
				EntityDamageEvent e = new EntityDamageEvent(players.get(w[1]), EntityDamageEvent.DamageCause.FALL);
				pluginManager.callEvent(e);
				System.out.println("fall damage to " + w[1] + (e.isCancelled() ? " cancelled" : " taken"));
			}else if(w[0].equals("wait")) {
				for(int i = 0; i < 20 * Integer.parseInt(w[1]); i++)
					scheduler.tick();
			}else if(w[0].equals("reload")) {
				plugin.onDisable();
				enable();
			}else {
				int i = w[0].startsWith("/") ? 0 : 1;
				String label = w[i].substring(1);
				// The result of onCommand is ignored and no permission from plugin.yml is checked,
				// unlike Bukkit, which tests that permission first and sends the command's usage
				// when onCommand returns false.
				if(description.contains("commands." + label))
					((CommandExecutor) plugin).onCommand(i == 0 ? System.out::println : players.get(w[0]), new Command(label), label, Arrays.copyOfRange(w, i + 1, w.length));
			}
		}
		plugin.onDisable();
	}

	// New ones drop the old plugin's listeners and tasks.
	private static void enable() throws ReflectiveOperationException {
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.onEnable();
	}

	private static Location at(String[] w) {
		return new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
	}
}
