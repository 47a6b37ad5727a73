/*
 * Stand-in for the Minecraft 1.8.9 client player, which the mod reaches only through its members:
 * position, armor slots and active effects.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Player {
	public double field_3252;
	public double field_3253;
	public double field_3254;
	public final Inventory field_3999 = new Inventory();
	final List<class_861> effects = new ArrayList<>();

	public Collection<class_861> method_6120() {
		return effects;
	}

	public static class Inventory {
		final class_1071[] armor = new class_1071[4];

		/**
		 * Slot 0 is boots and 3 the helmet; an empty slot is null.
		 */
		public class_1071 method_3141(int slot) {
			return armor[slot];
		}
	}
}
