/*
 * Stand-in for Minecraft 1.8.9's scaled window, at the automatic GUI scale.
 */
package net.minecraft;

public class class_389 {
	private final int width;
	final int height;

	public class_389(class_1600 client) {
		int scale = 1;
		// The largest scale that still leaves at least 320x240 pixels.
		while (client.width / (scale + 1) >= 320 && client.height / (scale + 1) >= 240) scale++;
		width = (client.width + scale - 1) / scale;
		height = (client.height + scale - 1) / scale;
	}

	public int method_1045() {
		return width;
	}
}
