// The console server, the start: not a Bukkit type, but a small server in Bukkit's place. It loads
// the plugin that plugin.yml names, enables it, and lets the user act as players, a line each,
// until the input ends (see README).
package org.bukkit;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ConsoleServer {

	private static YamlConfiguration description = bundled("plugin.yml");
	private static JavaPlugin plugin;

	public static YamlConfiguration bundled(String resource) {
		return YamlConfiguration.loadConfiguration(new InputStreamReader(ConsoleServer.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8));
	}

	public static void main(String[] args) throws Exception {
		Bukkit.players = new LinkedHashMap<String, Player>();
		Bukkit.world = new World("world");
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = new BukkitScheduler();
		enable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] w = in.nextLine().trim().split("\\s+");
			if(w[0].equals("join")) {
				Bukkit.players.put(w[1], new Player(w[1], at(w), w.length > 5 && w[5].equals("op")));
			}else if(w[0].equals("move")) {
				Bukkit.players.get(w[1]).teleport(at(w));
			}else if(w[0].equals("fall")) {
				EntityDamageEvent e = new EntityDamageEvent(Bukkit.players.get(w[1]), EntityDamageEvent.DamageCause.FALL);
				Bukkit.pluginManager.callEvent(e);
				System.out.println("fall damage to " + w[1] + (e.isCancelled() ? " cancelled" : " taken"));
			}else if(w[0].equals("wait")) {
				for(int i = 0; i < 20 * Integer.parseInt(w[1]); i++)
					Bukkit.scheduler.tick();
			}else if(w[0].equals("reload")) {
				Bukkit.pluginManager.disablePlugin(plugin);
				enable();
			}else if(w[0].startsWith("/")) {
				command(System.out::println, w, 0);
			}else if(w.length > 1 && w[1].startsWith("/") && Bukkit.players.containsKey(w[0])) {
				command(Bukkit.players.get(w[0]), w, 1);
			}else {
				System.out.println("Unknown line: join, move, fall, wait, reload, /command or NAME /command");
			}
		}
		Bukkit.pluginManager.disablePlugin(plugin);
	}

	private static void enable() throws ReflectiveOperationException {
		plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.onEnable();
	}

	private static Location at(String[] w) {
		return new Location(Bukkit.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
	}

	private static void command(CommandSender sender, String[] w, int i) {
		String label = w[i].substring(1);
		if(description.contains("commands." + label)) {
			((CommandExecutor) plugin).onCommand(sender, new Command(label), label, Arrays.copyOfRange(w, i + 1, w.length));
		}else {
			sender.sendMessage("Unknown command: " + label);
		}
	}
}
