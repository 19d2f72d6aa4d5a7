// Stand-in for Bukkit's Player: what it is told, and each effect given or taken, is printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {

	private String name;
	private Location location;
	private boolean op;

	public Player(String name, Location location, boolean op) {
		this.name = name;
		this.location = location;
		this.op = op;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Every permission is held exactly when the player is op, unlike Bukkit, which resolves each
	 * permission node.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void addPotionEffect(PotionEffect effect) {
		sendMessage("effect " + effect.getType() + " given");
	}

	public void removePotionEffect(PotionEffectType type) {
		sendMessage("effect " + type + " taken");
	}
}
