// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /**
     * Nothing is drawn; each call only appends a text line, unlike Minecraft.
     */
    public final List<String> drawn = new ArrayList<>();

    private void record(String kind, int x, int y, Object rest) { drawn.add(kind + " " + x + " " + y + " " + rest); }

    public void m_280137_(Font font, String text, int x, int y, int color) { m_280488_(font, text, x - font.m_92895_(text) / 2, y, color); }

    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280137_(font, text.getString(), x, y, color); }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        record("text", x, y, Integer.toHexString(color) + " " + text);
        return x + font.m_92895_(text);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { record("fill", x1, y1, x2 + " " + y2 + " " + Integer.toHexString(color)); }

    public void m_280637_(int x, int y, int width, int height, int color) { record("outline", x, y, width + " " + height + " " + Integer.toHexString(color)); }

    /**
     * Keeps only position and texture; UV and sizes are ignored.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        record("blit", x, y, texture);
    }
}
