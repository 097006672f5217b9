// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class ChatComponent {
    public final List<Component> messages = new ArrayList<>();

    /**
     * Only appends to the list; Minecraft's chat also renders and trims old lines.
     */
    public void m_93785_(Component message) { messages.add(message); }
}
