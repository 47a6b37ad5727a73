/*
 * Stand-in for LWJGL 2's keyboard, which needs a native display: it holds the key state that the
 * stand-in game sets, and the key names for codes 0 to 83.
 */
package org.lwjgl.input;

public final class Keyboard {
	public static final int KEY_ESCAPE = 1, KEY_BACK = 14, KEY_F1 = 59, KEY_F2 = 60, KEY_F3 = 61, KEY_F11 = 87, KEY_DELETE = 211;
	public static final int KEYBOARD_SIZE = 256;
	private static final String[] NAMES = ("NONE ESCAPE 1 2 3 4 5 6 7 8 9 0 MINUS EQUALS BACK TAB Q W E R T Y U I O P LBRACKET RBRACKET"
			+ " RETURN LCONTROL A S D F G H J K L SEMICOLON APOSTROPHE GRAVE LSHIFT BACKSLASH Z X C V B N M COMMA PERIOD SLASH RSHIFT"
			+ " MULTIPLY LMENU SPACE CAPITAL F1 F2 F3 F4 F5 F6 F7 F8 F9 F10 NUMLOCK SCROLL NUMPAD7 NUMPAD8 NUMPAD9 SUBTRACT NUMPAD4"
			+ " NUMPAD5 NUMPAD6 ADD NUMPAD1 NUMPAD2 NUMPAD3 NUMPAD0 DECIMAL").split(" ");
	private static final boolean[] DOWN = new boolean[KEYBOARD_SIZE];
	private static boolean created;

	private Keyboard() {
	}

	public static void create() {
		created = true;
	}

	public static boolean isCreated() {
		return created;
	}

	public static boolean isKeyDown(int key) {
		// Answers even before create is called, unlike LWJGL 2, which throws IllegalStateException
		// until the keyboard is created.
		return DOWN[key];
	}

	public static void set(int key, boolean down) {
		DOWN[key] = down;
	}

	public static String getKeyName(int key) {
		return key >= 0 && key < NAMES.length ? NAMES[key] : null;
	}
}
