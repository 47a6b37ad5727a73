/*
 * Hooks the start of class_4112's method_18242 so that each event whose action argument equals 1
 * reaches LegacyHud.registerClick with its window and button.
 */
package dev.sancho.legacy.mixin;

import dev.sancho.legacy.LegacyHud;

import net.minecraft.class_4112;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4112.class)
abstract class MouseMixin {

    @Inject(method = "method_18242(JIII)V", at = @At("HEAD"))
    private void o1cClick(long window, int button, int action, int modifiers, CallbackInfo callback) {
        // Any other action value is ignored, and the original method body always runs afterwards.
        if (action == 1) {
            LegacyHud.registerClick(window, button);
        }
    }
}
