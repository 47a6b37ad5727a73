/*
 * Reports left and right mouse clicks to LegacyHud from the start of a static method that receives
 * key codes.
 */
package dev.sancho.legacy.mixin;

import dev.sancho.legacy.LegacyHud;

import net.minecraft.class_327;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_327.class)
abstract class KeyBindingMixin {
    /**
     * HEAD runs before the original body, so a click is counted even if that method returns early.
     */
    @Inject(method = "method_838(I)V", at = @At("HEAD"))
    private static void o1cClick(int key, CallbackInfo callback) {
        // Mouse buttons are passed as negative key codes (button - 100).
        if (key == -100 || key == -99) {
            // -100 is button 0 and -99 is button 1; the raw negative code is passed on, not the
            // button index.
            LegacyHud.registerClick(key);
        }
    }
}
