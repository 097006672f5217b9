package com.fenrelor.client.mixin;

import com.fenrelor.client.waypoint.WaypointReorderState;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Suppresses the portal gun's "ricksportalgun.deleted" chat message while a
 * waypoint reorder is in progress. Reordering deletes and re-adds the whole list,
 * so each deletion would otherwise print a line.
 *
 * <p>Whether a message is one the reorder expects is decided by
 * {@link WaypointReorderState}; this mixin only asks it.</p>
 */
@Mixin(value = ChatComponent.class, remap = false)
public abstract class MixinChatComponent {

    /**
     * Runs before the message is added, so cancelling here keeps it out of chat entirely.
     */
    @Inject(method = "m_93785_", at = @At("HEAD"), cancellable = true)
    private void illegalparts$suppressReorderSpam(Component component, CallbackInfo ci) {
        // Only translatable messages can carry the deleted key; all other chat passes through
        // untouched.
        if (!(component.m_214077_() instanceof TranslatableContents contents)) {
            return;
        }
        // The key is checked first, so only a matching message uses up one of the expected
        // suppressions.
        if ("ricksportalgun.deleted".equals(contents.m_237508_())
                && WaypointReorderState.consumeSuppression()) {
            ci.cancel();
        }
    }
}
