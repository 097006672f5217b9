// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.client.screen.portalgun;

import com.jdolphin.ricksportalgun.client.screen.AbstractBaseScreen;
import com.jdolphin.ricksportalgun.client.screen.widget.WaypointListWidget;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class WaypointScreen extends AbstractBaseScreen {
    public WaypointScreen() { super(Component.m_237119_()); }

    @Override
    protected void m_7856_() { m_142416_(new WaypointListWidget(f_96543_ / 2 - 120, f_96544_ / 2 - 70, f_96543_ / 2 + 40, f_96544_ / 2 + 90)); }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280163_(BG_LOCATION, f_96543_ / 2 - 158, f_96544_ / 2 - 115, 0, 0, 330, 224, 330, 224);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
