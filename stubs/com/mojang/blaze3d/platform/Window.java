// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width, height, guiScale;

    public Window(int width, int height, int guiScale) { this.width = width; this.height = height; this.guiScale = guiScale; }

    public int m_85443_() { return width; }

    public int m_85444_() { return height; }

    /**
     * Truncates here; Minecraft rounds fractional scaled sizes up.
     */
    public int getGuiScaledWidth() { return width / guiScale; }

    public int getGuiScaledHeight() { return height / guiScale; }
}
