/*
 * Draws the LegacyHud overlay at the end of the target's per-frame method, after everything that
 * method has already rendered.
 */
package dev.sancho.legacy.mixin;

import dev.sancho.legacy.LegacyHud;

import net.minecraft.class_371;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_371.class)
abstract class HudMixin {
    /**
     * TAIL injects before the method's last return, so an early return inside the method skips the
     * overlay.
     */
    @Inject(method = "method_9420(F)V", at = @At("TAIL"))
    private void o1cRender(float partialTicks, CallbackInfo callback) {
        LegacyHud.render();
    }
}
