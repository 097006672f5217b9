// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.util.helper;

import com.jdolphin.ricksportalgun.common.init.PGTags;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PGHelper {
    /** A packet the server side handles for the player who sent it. */
    public interface ServerboundPacket {
        void handle(Player sender);
    }

    public static <MSG> void sendPacketToServer(MSG packet) { ((ServerboundPacket) packet).handle(Minecraft.m_91087_().f_91074_); }

    public static ItemStack getPortalGun(Player player) {
        for (InteractionHand hand : InteractionHand.values()) {
            if (player.m_21120_(hand).m_204117_(PGTags.Items.PORTAL_GUNS)) return player.m_21120_(hand);
        }
        return null;
    }
}
