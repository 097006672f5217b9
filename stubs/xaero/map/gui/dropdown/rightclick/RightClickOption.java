// Stand-in for Xaero's World Map.
package xaero.map.gui.dropdown.rightclick;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import xaero.map.gui.IRightClickableElement;

public abstract class RightClickOption {
    private final String name;

    /**
     * Index and target are discarded here, unlike the map mod's class.
     */
    public RightClickOption(String name, int index, IRightClickableElement target) { this.name = name; }

    public String getDisplayName() { return Component.m_237115_(name).getString(); }

    public abstract void onAction(Screen screen);
}
