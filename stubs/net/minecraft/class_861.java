/*
 * Stand-in for a Minecraft 1.8.9 status effect: its translation key and the ticks left.
 */
package net.minecraft;

public class class_861 {
	private final String key;
	private final int ticks;

	class_861(String key, int ticks) {
		this.key = key;
		this.ticks = ticks;
	}

	public int method_2453() {
		return ticks;
	}

	public String method_2456() {
		return key;
	}
}
