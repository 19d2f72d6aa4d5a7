// Stand-in for Bukkit's PotionEffect: an effect type with its duration in ticks and amplifier.
package org.bukkit.potion;

public class PotionEffect {

	private PotionEffectType type;
	private int duration;
	private int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		if(type == null)
			throw new IllegalArgumentException("effect type cannot be null");
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	@Override
	public String toString() {
		return type + ":" + duration + ":" + amplifier;
	}
}
