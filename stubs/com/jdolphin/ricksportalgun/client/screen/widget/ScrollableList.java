// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.client.screen.widget;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class ScrollableList extends AbstractWidget {
    protected int x1, y0, y1, itemHeight;

    protected ScrollableList(int x0, int y0, int x1, int y1, int itemHeight) {
        super(x0, y0, x1 - x0, y1 - y0, Component.m_237119_());
        this.x1 = x1;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
    }

    protected abstract List<String> rows();

    protected void onRowClicked(int index) {}

    protected int getRowTop(int index) { return y0 + 4 + index * itemHeight; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        List<String> rows = rows();
        for (int i = 0; i < rows.size(); i++) graphics.m_280488_(Minecraft.m_91087_().f_91062_, rows.get(i), x + 4, getRowTop(i) + 6, 0xFFFFFF);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int count = rows().size();
        for (int i = 0; i < count; i++) {
            if (mouseX >= x && mouseX < x1 && mouseY >= getRowTop(i) && mouseY < getRowTop(i) + itemHeight) {
                onRowClicked(i);
                return true;
            }
        }
        return false;
    }
}
