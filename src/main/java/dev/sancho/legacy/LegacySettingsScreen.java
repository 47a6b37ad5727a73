/*
 * Settings screen with one toggle button per Feature, a button for binding the zoom key, and a
 * Done button. Feature buttons use their index as id, followed by BIND_ZOOM and DONE, so
 * method_1027 can index FEATURES directly by id. Clicking the zoom button sets listening, and
 * method_1024 then treats the next key as a new binding, a clear or a cancel. After each change
 * method_1044 rebuilds every button so the labels show the current options.
 */
package dev.sancho.legacy;

import net.minecraft.class_356;
import net.minecraft.class_388;

import org.lwjgl.input.Keyboard;

public final class LegacySettingsScreen extends class_388 {
	private static final LegacyOptions.Feature[] FEATURES = LegacyOptions.Feature.values();
	/**
	 * With seven features, BIND_ZOOM is 7 and DONE is 8.
	 */
	private static final int BIND_ZOOM = FEATURES.length;
	private static final int DONE = FEATURES.length + 1;
	private final class_388 previous;
	private boolean listening;
	private String status = "";

	public LegacySettingsScreen(class_388 previous) {
		this.previous = previous;
	}

	@Override
	public void method_1044() {
		field_1232.clear();
		int left = field_1230 / 2 - 112;
		// Clamped to at least 24 so the title at top - 13 stays on screen.
		int top = Math.max(24, field_1231 / 2 - 63);
		for (int index = 0; index < FEATURES.length; index++) {
			// index % 2 picks one of two columns 115 px apart and index / 2 picks a row 22 px
			// down; the seventh feature ends up alone in the left column at top + 66.
			field_1232.add(new class_356(index, left + index % 2 * 115, top + index / 2 * 22, 109, 20, label(FEATURES[index])));
		}
		int key = LegacyOptions.zoomKey();
		String zoom = listening ? "Press an unused key" : "Zoom: " + (key == 0 ? "Unbound" : Keyboard.getKeyName(key));
		// Fills the empty right slot next to the seventh feature.
		field_1232.add(new class_356(BIND_ZOOM, left + 115, top + 66, 109, 20, zoom));
		field_1232.add(new class_356(DONE, left, top + 101, 224, 20, "Done"));
	}

	private static String label(LegacyOptions.Feature feature) {
		return feature.label + ": " + (LegacyOptions.enabled(feature) ? "ON" : "OFF");
	}

	@Override
	protected void method_1027(class_356 clicked) {
		if (clicked.field_1054 == DONE) {
			field_1229.method_2928(previous);
			return;
		}
		if (clicked.field_1054 == BIND_ZOOM) {
			listening = true;
			status = "Backspace to clear \u00b7 Esc to cancel";
		} else {
			// If saving fails, the flag still flips in memory and the message explains why it will
			// not persist.
			status = LegacyOptions.toggle(FEATURES[clicked.field_1054]) ? "" : "Could not save O_1C settings";
		}
		method_1044();
	}

	@Override
	protected void method_1024(char character, int key) {
		if (!listening) {
			// Escape returns to the previous screen instead of taking the default handling.
			if (key == Keyboard.KEY_ESCAPE) field_1229.method_2928(previous);
			else super.method_1024(character, key);
			return;
		}

		// While listening, Escape leaves the binding unchanged, and Backspace or Delete store 0,
		// which shows as Unbound.
		if (key == Keyboard.KEY_ESCAPE) status = "";
		else if (key == Keyboard.KEY_BACK || key == Keyboard.KEY_DELETE) status = LegacyOptions.setZoomKey(0) ? "" : "Could not save O_1C settings";
		else if (!LegacyOptions.keyAvailable(key)) {
			status = "That key is already used by Minecraft";
			return;
		} else status = LegacyOptions.setZoomKey(key) ? "" : "Could not save O_1C settings";

		listening = false;
		method_1044();
	}

	@Override
	public void method_1025(int mouseX, int mouseY, float partialTicks) {
		method_1043();
		// Uses the same formula as method_1044, so the panel lines up with the buttons.
		int top = Math.max(24, field_1231 / 2 - 63);
		// The panel is 238 px wide, extending 7 px past each side of the 224 px button block.
		method_988(field_1230 / 2 - 119, top - 20, field_1230 / 2 + 119, top + 128, 0xD917171A);
		method_990(field_1234, "O_1C Client Settings", field_1230 / 2, top - 13, 0xFFF2F2F5);
		// The status text sits between the zoom row, which ends at top + 86, and Done at top +
		// 101.
		method_990(field_1234, status, field_1230 / 2, top + 90, 0xFFC1C9DB);
		// Called last so the buttons are drawn on top of the panel.
		super.method_1025(mouseX, mouseY, partialTicks);
	}
}
