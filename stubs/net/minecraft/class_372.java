/*
 * Stand-in for Minecraft 1.8.9's drawing helper: a fill prints its corners and colour.
 */
package net.minecraft;

public class class_372 {
	protected static void method_988(int x1, int y1, int x2, int y2, int colour) {
		System.out.printf("fill %d %d %d %d %08x%n", x1, y1, x2, y2, colour);
	}

	protected void method_990(class_370 font, String text, int centreX, int y, int colour) {
		font.method_4247(text, centreX - font.method_954(text) / 2, y, colour);
	}
}
