// Stand-in for Bukkit's PotionEffect: only its type is kept.
package org.bukkit.potion;

public class PotionEffect {

	private PotionEffectType type;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		if(type == null)
			throw new IllegalArgumentException("no such effect type");
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}
}
