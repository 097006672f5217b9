package com.fenrelor.client.ui;

import net.minecraft.client.gui.GuiGraphics;

/** Minimal outlined "button": a hard outline in the accent colour, with a translucent accent fill on hover. */
public final class ButtonSkin {

    private ButtonSkin() {}

    public static void drawOutlined(GuiGraphics g, int x, int y, int w, int h, boolean hovered, int accent) {
        if (hovered) {
            // Keeps the accent's RGB but forces alpha to 0x50, so the hover fill is translucent
            // whatever alpha the accent carries.
            int tint = (accent & 0x00FFFFFF) | 0x50000000;
            g.m_280509_(x, y, x + w, y + h, tint);
        }
        // The outline is drawn after the fill so the fill never covers it.
        g.m_280637_(x, y, w, h, accent);
    }
}
