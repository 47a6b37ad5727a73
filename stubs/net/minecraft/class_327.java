/*
 * Stand-in for a Minecraft 1.8.9 key binding: a key code (mouse buttons as button - 100) that the
 * game presses and releases.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
	private static final List<class_327> ALL = new ArrayList<>();
	private final int code;
	private boolean held;
	private int presses;

	public class_327(int code) {
		this.code = code;
		ALL.add(this);
	}

	public int method_6623() {
		return code;
	}

	public boolean method_6619() {
		return held;
	}

	/**
	 * Counts a press on every binding of the key.
	 */
	public static void method_838(int code) {
		for (class_327 binding : ALL) {
			if (binding.code == code) binding.presses++;
		}
	}

	static void set(int code, boolean held) {
		for (class_327 binding : ALL) {
			if (binding.code == code) binding.held = held;
		}
	}
}
