// Stand-in for Minecraft.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }

    default boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

    default boolean keyPressed(int key, int scancode, int modifiers) { return false; }

    default boolean charTyped(char c, int modifiers) { return false; }
}
