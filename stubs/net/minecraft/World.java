/*
 * Stand-in for the Minecraft 1.8.9 client world; the mod reads only its time of day.
 */
package net.minecraft;

public class World {
	long time;

	public long method_3583() {
		return time;
	}
}
