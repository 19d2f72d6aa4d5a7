// Stand-in for Bukkit's PotionEffectType: the game's effect types, known by name.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, HARM, JUMP, CONFUSION, REGENERATION,
	DAMAGE_RESISTANCE, FIRE_RESISTANCE, WATER_BREATHING, INVISIBILITY, BLINDNESS, NIGHT_VISION, HUNGER,
	WEAKNESS, POISON, WITHER, HEALTH_BOOST, ABSORPTION, SATURATION, GLOWING, LEVITATION, LUCK, UNLUCK,
	SLOW_FALLING;

	// Null for a name it does not know.
	public static PotionEffectType getByName(String name) {
		for(PotionEffectType type : values()) {
			if(type.name().equals(name))
				return type;
		}
		return null;
	}
}
