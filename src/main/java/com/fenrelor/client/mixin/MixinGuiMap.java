package com.fenrelor.client.mixin;

import com.jdolphin.ricksportalgun.common.init.PGTags;
import com.jdolphin.ricksportalgun.common.packet.serverbound.SBSetDestinationPacket;
import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xaero.map.gui.GuiMap;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

/**
 * Adds a "Set portal destination" option to Xaero's world map right-click menu
 * while the player holds a portal gun. The option sends the clicked position as
 * the gun's destination and acknowledges it in the action bar.
 */
@Mixin(value = GuiMap.class, remap = false)
public abstract class MixinGuiMap {

    // The map coordinates and dimension the right-click menu was opened on.
    @Shadow
    private int rightClickX;
    @Shadow
    private int rightClickY;
    @Shadow
    private int rightClickZ;
    @Shadow
    private ResourceKey<Level> rightClickDim;

    /**
     * Injected at RETURN so the option is appended after the map has built its own options.
     */
    @Inject(method = "getRightClickOptions", at = @At("RETURN"))
    private void illegalparts$addSetDestinationOption(CallbackInfoReturnable<ArrayList<RightClickOption>> cir) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // With no player there is no world; without a portal gun in either hand the option is not
        // offered.
        if (player == null || !holdsPortalGun(player)) {
            return;
        }
        GuiMap self = (GuiMap) (Object) this;
        ArrayList<RightClickOption> options = cir.getReturnValue();
        // Passing the current size as the index places the new option last in the menu.
        options.add(new RightClickOption("gui.illegalparts.set_portal_destination", options.size(), self) {
            @Override
            public void onAction(Screen screen) {
                // 32767 means no known height: use the player's own y. Otherwise
                // go one block above the clicked block.
                int y = rightClickY == 32767 ? player.m_146904_() : rightClickY + 1;
                BlockPos pos = new BlockPos(rightClickX, y, rightClickZ);
                // The dimension is sent as its resource location string, such as
                // "minecraft:overworld".
                String dim = rightClickDim.m_135782_().toString();
                PGHelper.sendPacketToServer(new SBSetDestinationPacket(pos, dim));
                // The true argument shows the acknowledgement in the action bar instead of chat.
                player.m_5661_(
                        Component.m_237110_("message.illegalparts.marked_from_map",
                                pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true);
            }
        });
    }

    /**
     * Checks every hand in turn; a gun-tagged item in either one is enough.
     */
    private static boolean holdsPortalGun(LocalPlayer player) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.m_204117_(PGTags.Items.PORTAL_GUNS)) {
                return true;
            }
        }
        return false;
    }
}
