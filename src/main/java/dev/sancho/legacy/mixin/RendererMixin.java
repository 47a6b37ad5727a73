/*
 * Changes two rendering values based on LegacyOptions: the returned field of view is divided while
 * zooming, and a gamma read becomes a fixed value when brightness is enabled.
 */
package dev.sancho.legacy.mixin;

import dev.sancho.legacy.LegacyOptions;

import net.minecraft.class_347;
import net.minecraft.class_524;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_524.class)
abstract class RendererMixin {
    @Inject(method = "method_1327(FZ)F", at = @At("RETURN"), cancellable = true)
    private void o1cZoom(float partialTicks, boolean useConfiguredFov, CallbackInfoReturnable<Float> result) {
        if (useConfiguredFov && LegacyOptions.zooming()) {
            // For example, a field of view of 70 becomes 70 / 3.5 = 20. Only calls that pass true
            // for the flag are affected.
            result.setReturnValue(result.getReturnValue() / 3.5F);
        }
    }

    /**
     * Every GETFIELD of field_959 inside method_4302 is replaced by this call; reads elsewhere
     * keep the stored value.
     */
    @Redirect(method = "method_4302(F)V", at = @At(value = "FIELD", target = "Lnet/minecraft/class_347;field_959:F", opcode = Opcodes.GETFIELD))
    private float o1cGamma(class_347 options) {
        return LegacyOptions.enabled(LegacyOptions.Feature.BRIGHTNESS) ? 10.0F : options.field_959;
    }
}
