// Stand-in for Bukkit's PotionEffectType: some of the game's effect types.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, JUMP, LEVITATION, SLOW_FALLING;

	public static PotionEffectType getByName(String name) {
		for(PotionEffectType type : values()) {
			if(type.name().equals(name))
				return type;
		}
		return null;
	}
}
