/*
 * Stand-in for the Minecraft 1.8.9 game options: the HUD toggles, gamma, FOV and the vanilla
 * default key bindings.
 */
package net.minecraft;

import org.lwjgl.input.Keyboard;

public class class_347 {
	public boolean field_948;
	public boolean field_950;
	public float field_959;
	float fov = 70.0F;
	public final class_327 field_993 = new class_327(17);
	public final class_327 field_994 = new class_327(30);
	public final class_327 field_995 = new class_327(31);
	public final class_327 field_934 = new class_327(32);
	public final class_327 field_935 = new class_327(57);
	public final class_327 field_939 = new class_327(42);
	public final class_327 field_7657 = new class_327(29);
	/**
	 * After movement: attack, use, drop, inventory, chat, player list, pick block, command,
	 * screenshot, perspective, smooth camera, fullscreen, spectator outlines, the four stream keys
	 * and hotbar slots 1 to 9.
	 */
	public final class_327[] field_945 = {field_993, field_994, field_995, field_934, field_935, field_939, field_7657,
			new class_327(-100), new class_327(-99), new class_327(16), new class_327(18), new class_327(20), new class_327(15),
			new class_327(-98), new class_327(53), new class_327(60), new class_327(63), new class_327(0), new class_327(87),
			new class_327(0), new class_327(64), new class_327(65), new class_327(0), new class_327(0), new class_327(2),
			new class_327(3), new class_327(4), new class_327(5), new class_327(6), new class_327(7), new class_327(8),
			new class_327(9), new class_327(10)};

	public static String method_877(int code) {
		return code < 0 ? "Button " + (code + 101) : Keyboard.getKeyName(code);
	}
}
