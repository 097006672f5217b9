// Stand-in for Forge.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class ForgeGui {
    public final List<IGuiOverlay> overlays = new ArrayList<>();
    public final ChatComponent chat = new ChatComponent();
    public Component overlayMessage;

    public void render(GuiGraphics graphics, int width, int height) {
        // Only registered overlays, with partial tick 0; Forge also draws the vanilla HUD.
        for (IGuiOverlay overlay : overlays) overlay.render(this, graphics, 0, width, height);
    }
}
