/*
 * Stand-in for the Minecraft 1.8.9 pause menu, with a few of its buttons in their vanilla slots.
 */
package net.minecraft;

public class class_385 extends class_388 {
	@Override
	public void method_1044() {
		int x = field_1230 / 2 - 100;
		int y = field_1231 / 4 + 8;
		field_1232.add(new class_356(4, x, y, 200, 20, "Back to Game"));
		field_1232.add(new class_356(0, x, y + 72, 98, 20, "Options..."));
		field_1232.add(new class_356(1, x, y + 96, 200, 20, "Save and Quit to Title"));
	}

	@Override
	protected void method_1027(class_356 button) {
		if (button.field_1054 == 4) field_1229.method_2928(null);
	}
}
