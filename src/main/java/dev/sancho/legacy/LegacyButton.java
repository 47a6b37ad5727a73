/*
 * Adapts class_356 so each method_18374 call runs a caller-supplied callback, passing this
 * instance.
 */
package dev.sancho.legacy;

import java.util.function.Consumer;

import net.minecraft.class_356;

public final class LegacyButton extends class_356 {
	private final Consumer<LegacyButton> action;

	public LegacyButton(int x, int y, int width, String label, Consumer<LegacyButton> action) {
		super(-1, x, y, width, 20, label);
		this.action = action;
	}

	@Override
	public void method_18374(double mouseX, double mouseY) {
		super.method_18374(mouseX, mouseY);
		// The callback runs only after the superclass handling has finished.
		action.accept(this);
	}
}
