/*
 * Stand-in for LWJGL 2's mouse, which needs a native display: it holds the button state that the
 * stand-in game sets.
 */
package org.lwjgl.input;

public final class Mouse {
	private static final boolean[] DOWN = new boolean[16];

	private Mouse() {
	}

	public static boolean isButtonDown(int button) {
		// Unlike LWJGL 2, needs no Mouse.create first.
		return DOWN[button];
	}

	public static void set(int button, boolean down) {
		DOWN[button] = down;
	}
}
