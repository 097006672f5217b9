/*
 * Fills the security screen's code field with the code stored on the portal gun in the player's
 * hand, leaving the field as it is when no gun is held or the stored code is empty.
 */
package com.fenrelor.client.mixin;

import com.jdolphin.ricksportalgun.client.screen.portalgun.settings.SecuritySettingsScreen;
import com.jdolphin.ricksportalgun.common.init.PGTags;
import com.jdolphin.ricksportalgun.common.item.PortalGunItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prefills the code field with the held portal gun's current code, so the screen
 * shows that a code is set. Reads the code from the gun's stack only; nothing is
 * sent.
 */
@Mixin(value = SecuritySettingsScreen.class, remap = false)
public abstract class MixinSecuritySettingsScreen {

    @Shadow
    private EditBox code;

    /**
     * Runs after the original m_7856_ body, so this prefill is applied last.
     */
    @Inject(method = "m_7856_", at = @At("TAIL"))
    private void illegalparts$prefillCurrentCode(CallbackInfo ci) {
        ItemStack stack = illegalparts$gunStack();
        if (stack == null) {
            return;
        }
        String current = PortalGunItem.getCode(stack);
        // An empty stored code leaves whatever the field already holds.
        if (!current.isEmpty()) {
            code.m_94144_(current);
        }
    }

    /**
     * Main hand is checked before off hand; returns null when there is no player or neither hand
     * holds a tagged item.
     */
    private static ItemStack illegalparts$gunStack() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return null;
        }
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.m_204117_(PGTags.Items.PORTAL_GUNS)) {
                return stack;
            }
        }
        return null;
    }
}
