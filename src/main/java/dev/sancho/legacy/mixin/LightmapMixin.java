/*
 * Replaces one double field read on a class_347 instance inside class_4226's method_19171 with a
 * fixed 10.0 whenever the BRIGHTNESS legacy feature is enabled.
 */
package dev.sancho.legacy.mixin;

import dev.sancho.legacy.LegacyOptions;

import net.minecraft.class_347;
import net.minecraft.class_4226;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_4226.class)
abstract class LightmapMixin {

    @Redirect(method = "method_19171(F)V",
            at = @At(value = "FIELD", target = "Lnet/minecraft/class_347;field_19985:D", opcode = Opcodes.GETFIELD))
    private double o1cGamma(class_347 options) {
        // The feature check runs on every redirected read, so toggling it applies on the next
        // call; when the feature is off, the stored value passes through unchanged.
        return LegacyOptions.enabled(LegacyOptions.Feature.BRIGHTNESS) ? 10.0 : options.field_19985;
    }
}
