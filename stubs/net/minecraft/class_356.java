/*
 * Stand-in for a Minecraft 1.8.9 button; drawing prints its id, position, size and label.
 */
package net.minecraft;

public class class_356 {
	public int field_1054;
	public int field_1051;
	public int field_1052;
	private final int width;
	private final int height;
	private final String label;

	public class_356(int id, int x, int y, int width, int height, String label) {
		field_1054 = id;
		field_1051 = x;
		field_1052 = y;
		this.width = width;
		this.height = height;
		this.label = label;
	}

	public int method_6688() {
		return width;
	}

	/**
	 * Checks bounds only; the game's button must also be enabled and visible.
	 */
	boolean contains(int x, int y) {
		return x >= field_1051 && y >= field_1052 && x < field_1051 + width && y < field_1052 + height;
	}

	void draw() {
		System.out.println("button " + field_1054 + " " + field_1051 + " " + field_1052 + " " + width + "x" + height + " " + label);
	}
}
