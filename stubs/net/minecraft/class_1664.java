/*
 * Stand-in for Minecraft 1.8.9's translations, with a few English effect names; an unknown key
 * comes back as itself.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1664 {
	private static final Map<String, String> ENGLISH = new HashMap<>();

	static {
		String[] names = {"moveSpeed", "Speed", "digSpeed", "Haste", "damageBoost", "Strength", "regeneration", "Regeneration",
				"fireResistance", "Fire Resistance", "nightVision", "Night Vision", "poison", "Poison"};
		for (int i = 0; i < names.length; i += 2) ENGLISH.put("potion." + names[i], names[i + 1]);
	}

	public static String method_5934(String key, Object... args) {
		String text = ENGLISH.get(key);
		return text == null ? key : String.format(text, args);
	}
}
