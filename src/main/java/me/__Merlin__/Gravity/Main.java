/*
 * Plugin entry point: on enable it publishes itself through the static pl, registers a Region
 * listener (whose constructor starts the periodic zone check) and then writes config defaults to
 * disk. The galaxy command is limited to players holding a configurable permission. With no
 * arguments it stores the player's position as the spawn center, with one numeric argument it
 * stores spawn-size, and otherwise it shows a usage message. getNoGravityEffects turns a config
 * string list into the potion effects that Region applies and removes.
 */
package me.__Merlin__.Gravity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements CommandExecutor {

	public static Main pl;
	String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));

	@Override
	public void onEnable() {
		// Must come before Region is built, because the Region constructor's getMessage call and
		// its scheduled task both reach the plugin through Main.pl.
		pl = this;
		Bukkit.getPluginManager().registerEvents(new Region(this), this);
		loadConfig();
		getLogger().info("Enabled");
	}

	@Override
	public void onDisable() {
		getLogger().info("Disabled");
	}

	private void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("galaxy")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(prefix + "§cOnly players can use this command!");
				return true;
			}
			Player p = (Player) sender;
			Location loc = p.getLocation();
			// The permission node is read from config on every use rather than being fixed in
			// code.
			if(!p.hasPermission(getConfig().getString("spawn-permission"))) {
				p.sendMessage(Region.getMessage("spawn-perm-failure"));
				return true;
			}
			if(args.length == 0) {
				// Region's task rereads these keys on each run, so a new center applies within a
				// second without a restart.
				getConfig().set("Spawn.X", loc.getX());
				getConfig().set("Spawn.Y", loc.getY());
				getConfig().set("Spawn.Z", loc.getZ());
				getConfig().set("Spawn.World", p.getWorld().getName());
				saveConfig();
				p.sendMessage(Region.getMessage("spawn-set").replace("%X%", loc.getX() + "").replace("%Y%", loc.getY() + "").replace("%Z%", loc.getZ() + ""));
			}else if(args.length == 1) {
				try {
					// For example "5" makes the zone span X-5 to X+5 on every axis; a value such
					// as "5.5" or "abc" throws and sends the numberformat-exception message.
					int size = Integer.parseInt(args[0]);
					getConfig().set("spawn-size", size);
					saveConfig();
					p.sendMessage(Region.getMessage("spawn-set-size").replace("%size%", size + ""));
				}catch(NumberFormatException e) {
					p.sendMessage(Region.getMessage("numberformat-exception"));
				}
			}else {
				p.sendMessage(Region.getMessage("spawn"));
			}
		}
		return true;
	}

	/**
	 * Rebuilt from config on every call, so Region always gets current values.
	 */
	public static List<PotionEffect> getNoGravityEffects() {
		List<PotionEffect> e = new ArrayList<PotionEffect>();
		for(String s : pl.getConfig().getStringList("nogravity-effects")) {
			// Entries take the form name:duration:amplifier, e.g. "levitation:200:1" gives
			// LEVITATION for 200 ticks at amplifier 1; entries with any other number of parts are
			// skipped silently, and a non-numeric duration or amplifier is logged and skipped.
			String[] spl = s.split(":");
			if(spl.length != 3)
				continue;
			try {
				e.add(new PotionEffect(PotionEffectType.getByName(spl[0].toUpperCase()), Integer.parseInt(spl[1]), Integer.parseInt(spl[2])));
			}catch(Exception e1) {
				pl.getLogger().warning("Failed to load potion effect from \"" + s + "\"");
			}
		}
		return e;
	}

}
