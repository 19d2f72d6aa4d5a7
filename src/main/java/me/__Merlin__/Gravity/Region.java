/*
 * Keeps online players' potion effects in step with whether they stand inside a cube around the
 * configured spawn point. A repeating task checks every player against the cube and records in
 * inZone those who are outside it and have been given the effects. onDamage uses the same list to
 * cancel fall damage for those players. The constructor warns in the log, and tells online
 * operators, when no spawn is set.
 */
package me.__Merlin__.Gravity;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Region implements Listener {

	/**
	 * Holds players outside the cube who have been given the effects; entries change only on a
	 * transition, so effects are applied or removed once per crossing.
	 */
	ArrayList<Player> inZone = new ArrayList<Player>();
	private Main plugin;

	public Region(Main plugin) {
		this.plugin = plugin;
		if(plugin.getConfig().getConfigurationSection("Spawn") == null) {
			plugin.getLogger().warning("The Gravity Start point is not set.");
		}
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(p.isOp() && plugin.getConfig().getConfigurationSection("Spawn") == null) {
				p.sendMessage(getMessage("empty-spawn"));
			}
		}
		startTask();
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(!(e.getEntity() instanceof Player))
			return;
		Player p = (Player) e.getEntity();
		// Only fall damage is cancelled, and only for players currently tracked as outside the
		// cube.
		if(e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			if(inZone.contains(p)) {
				e.setCancelled(true);
			}
		}
	}
	
	private boolean isIn(Player p, Location loc, Location locA, Location locB) {
		// Bounds come from both corners, so corner order does not matter; every face is inclusive,
		// e.g. center (0,64,0) with size 10 accepts x and z from -10 to 10 and y from 54 to 74.
		double maxX = locA.getX() > locB.getX() ? locA.getX() : locB.getX();
		double minX = locA.getX() < locB.getX() ? locA.getX() : locB.getX();
		double maxY = locA.getY() > locB.getY() ? locA.getY() : locB.getY();
		double minY = locA.getY() < locB.getY() ? locA.getY() : locB.getY();
		double maxZ = locA.getZ() > locB.getZ() ? locA.getZ() : locB.getZ();
		double minZ = locA.getZ() < locB.getZ() ? locA.getZ() : locB.getZ();
		if(loc.getWorld() == locA.getWorld() && loc.getX() <= maxX && loc.getX() >= minX)
			if(loc.getY() <= maxY && loc.getY() >= minY)
				if(loc.getZ() <= maxZ && loc.getZ() >= minZ) {
					return true;
				}
		return false;
	}
	
	// Every second, gives the no-gravity effects to players outside the spawn area and removes them once they are back inside
	private void startTask() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.pl, new Runnable() {

			@Override
			public void run() {
				// Drops players who have gone offline so they are no longer tracked.
				inZone.retainAll(Bukkit.getOnlinePlayers());
				// With no spawn world stored, nobody's state changes on this run.
				if(!plugin.getConfig().contains("Spawn.World"))
					return;
				for(Player p : Bukkit.getOnlinePlayers()) {
					// Config is reread for each player on each run, so command changes apply
					// straight away.
					int size = plugin.getConfig().getInt("spawn-size");
					double X = plugin.getConfig().getDouble("Spawn.X");
					double Y = plugin.getConfig().getDouble("Spawn.Y");
					double Z = plugin.getConfig().getDouble("Spawn.Z");
					World world = Bukkit.getWorld(plugin.getConfig().getString("Spawn.World"));
					Location locA = new Location(world, X, Y, Z).add(size, size, size);
					Location locB = new Location(world, X, Y, Z).subtract(size, size, size);
					if(isIn(p, p.getLocation(), locA, locB) ) {
						if(inZone.contains(p)) {
							inZone.remove(p);
							// Removal goes by effect type, so any effect of that type is cleared
							// whatever its source.
							Main.getNoGravityEffects().forEach(pe -> p.removePotionEffect(pe.getType()));
							if(plugin.getConfig().getBoolean("show-messages"))
								p.sendMessage(getMessage("left-zone"));
						}
					}else {
						if(!inZone.contains(p)) {
							inZone.add(p);
							// Because the player then stays in the list, an effect that runs out
							// is not reapplied until they return inside and leave again.
							Main.getNoGravityEffects().forEach(pe -> p.addPotionEffect(pe));
							if(plugin.getConfig().getBoolean("show-messages"))
								p.sendMessage(getMessage("enter-zone"));
						}	
					}
				}
			}
		}, 0, 20);
	}

	/**
	 * Reads Messages.<path>, swaps %prefix% for the coloured prefix, then turns & colour codes
	 * into section codes.
	 */
	public static String getMessage(String path) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.pl.getConfig().getString("prefix"));
		return ChatColor.translateAlternateColorCodes('&', Main.pl.getConfig().getString("Messages."
				+ path).replace("%prefix%", prefix));
	}
	
}
