// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.client.screen.widget;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class PGImageButton extends Button {
    private final int texWidth, texHeight;
    private final ResourceLocation texture;
    private int color = 0xFFFFFFFF;
    private boolean renderBackground = true;

    public PGImageButton(int x, int y, int width, int height, Component message, OnPress onPress, int texWidth, int texHeight, ResourceLocation texture) {
        super(x, y, width, height, message, onPress);
        this.texWidth = texWidth;
        this.texHeight = texHeight;
        this.texture = texture;
    }

    public void setColor(int color) { this.color = color; }

    public void setRenderBackground(boolean renderBackground) { this.renderBackground = renderBackground; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (renderBackground) graphics.m_280509_(x, y, x + width, y + height, color);
        graphics.m_280163_(texture, x, y, 0, 0, width, height, texWidth, texHeight);
    }
}
