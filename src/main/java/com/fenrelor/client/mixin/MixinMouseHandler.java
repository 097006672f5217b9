package com.fenrelor.client.mixin;

import com.fenrelor.client.wheel.PortalWheelOverlay;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Freezes the camera for the whole time the portal wheel is open.
 *
 * <p>Right before {@code m_91523_} is called, the two shadowed mouse values are
 * zeroed while the wheel is active, so the mouse movement does not reach the
 * view.</p>
 */
@Mixin(value = MouseHandler.class, remap = false)
public abstract class MixinMouseHandler {

    // Zeroed together while the wheel is open.
    @Shadow
    private double f_91516_;
    @Shadow
    private double f_91517_;

    /**
     * Injects just before m_91523_ runs inside m_91561_, so that call sees the zeroed values in
     * the same update.
     */
    @Inject(method = "m_91561_",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/MouseHandler;m_91523_()V"))
    private void illegalparts$freezeCameraDuringWheel(long window, double dx, double dy, CallbackInfo ci) {
        // While the wheel is closed the values are left exactly as the handler set them.
        if (!PortalWheelOverlay.INSTANCE.isActive()) {
            return;
        }

        f_91516_ = 0.0;
        f_91517_ = 0.0;
    }
}
