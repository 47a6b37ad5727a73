/*
 * Stand-in for a Minecraft 1.8.9 screen: it lays out its buttons when opened, clicks the one under
 * the mouse and closes on Esc.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class class_388 extends class_372 {
	protected class_1600 field_1229;
	public int field_1230;
	public int field_1231;
	protected final List<class_356> field_1232 = new ArrayList<>();
	protected class_370 field_1234;

	void init(class_1600 client, int width, int height) {
		field_1229 = client;
		field_1234 = client.field_3814;
		field_1230 = width;
		field_1231 = height;
		field_1232.clear();
		method_1044();
	}

	public void method_1044() {
	}

	protected void method_1027(class_356 button) {
	}

	protected void method_1024(char character, int key) {
		if (key == Keyboard.KEY_ESCAPE) field_1229.method_2928(null);
	}

	void click(int x, int y) {
		for (class_356 button : field_1232) {
			// Stops at the first hit: the click may rebuild the list.
			if (button.contains(x, y)) {
				method_1027(button);
				return;
			}
		}
	}

	public void method_1025(int mouseX, int mouseY, float partialTicks) {
		for (class_356 button : field_1232) button.draw();
	}

	public void method_1043() {
		method_988(0, 0, field_1230, field_1231, 0xC0101010);
	}
}
