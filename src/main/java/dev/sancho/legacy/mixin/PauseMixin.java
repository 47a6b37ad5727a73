/*
 * Adds a settings button to the target screen and opens LegacySettingsScreen when it is pressed.
 * After button setup finishes, the button with id 1 moves down 24 and the new button takes its old
 * position; the press hook then catches the new id before the original handler runs.
 */
package dev.sancho.legacy.mixin;

import dev.sancho.legacy.LegacySettingsScreen;

import net.minecraft.class_356;
import net.minecraft.class_385;
import net.minecraft.class_388;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_385.class)
abstract class PauseMixin extends class_388 {
    /**
     * Id of the added button, which the press hook uses to recognise it, so it must differ from
     * the screen's own ids.
     */
    @Unique private static final int O1C_SETTINGS = 410223;

    @Inject(method = "method_1044()V", at = @At("TAIL"))
    private void o1cAddSettings(CallbackInfo callback) {
        for (class_356 button : field_1232) {
            if (button.field_1054 != 1) {
                continue;
            }
            int x = button.field_1051;
            int y = button.field_1052;
            // The old x and y are saved above, so the new button lands exactly where id 1 was.
            button.field_1052 += 24;
            field_1232.add(new class_356(O1C_SETTINGS, x, y, button.method_6688(), 20, "O_1C Client Settings"));
            // Stops iterating right after adding, so the loop never continues over the list it
            // just changed.
            break;
        }
    }

    @Inject(method = "method_1027(Lnet/minecraft/class_356;)V", at = @At("HEAD"), cancellable = true)
    private void o1cOpenSettings(class_356 button, CallbackInfo callback) {
        if (button.field_1054 != O1C_SETTINGS) {
            return;
        }
        field_1229.method_2928(new LegacySettingsScreen(this));
        // Cancelling keeps the original handler from processing the new id.
        callback.cancel();
    }
}
