/*
 * Stand-in for Minecraft 1.8.9's in-game HUD, of which only the debug (F3) line is kept.
 */
package net.minecraft;

public class class_371 {
	public void method_9420(float partialTicks) {
		class_1600 client = class_1600.method_2965();
		if (client.field_3823.field_950) client.field_3814.method_956("Minecraft 1.8.9 (" + class_1600.method_9393() + " fps)", 2, 2, 0xFFE0E0E0);
	}
}
