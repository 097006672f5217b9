// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int textColor = 0xE0E0E0;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String value) { this.value = value.length() > maxLength ? value.substring(0, maxLength) : value; }

    public String m_94155_() { return value; }

    public void m_94199_(int maxLength) { this.maxLength = maxLength; m_94144_(value); }

    public void m_94202_(int color) { textColor = color; }

    @Override
    public boolean charTyped(char c, int modifiers) { m_94144_(value + c); return true; }

    @Override
    public boolean keyPressed(int key, int scancode, int modifiers) {
        if (key != 259 || value.isEmpty()) return false;
        value = value.substring(0, value.length() - 1);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Black fill only; Minecraft also draws a border around it.
        graphics.m_280509_(x, y, x + width, y + height, 0xFF000000);
        graphics.m_280488_(font, value, x + 4, y + (height - 8) / 2, textColor);
    }
}
