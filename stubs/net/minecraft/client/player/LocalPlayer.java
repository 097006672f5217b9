// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) Minecraft.m_91087_().gui.overlayMessage = message;
        else Minecraft.m_91087_().gui.chat.m_93785_(message);
    }
}
