// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.util.helper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class GuiHelper {
    public static void setTooltip(AbstractWidget widget, Component tooltip) { widget.tooltip = tooltip; }

    public static void renderOutline(GuiGraphics graphics, AbstractWidget widget, int color) {
        graphics.m_280637_(widget.x - 1, widget.y - 1, widget.width + 2, widget.height + 2, color);
    }
}
