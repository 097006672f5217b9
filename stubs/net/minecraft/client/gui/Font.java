// Stand-in for Minecraft.
package net.minecraft.client.gui;

public class Font {
    /**
     * Width here is six per character; Minecraft sums each glyph's own width.
     */
    public int m_92895_(String text) { return text.length() * 6; }
}
