// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class SubetherBarrierScreen extends Screen {
    private BlockPos pos;
    private EditBox codeBox;

    public SubetherBarrierScreen(BlockPos pos) {
        super(Component.m_237119_());
        this.pos = pos;
    }

    @Override
    protected void m_7856_() { codeBox = m_142416_(new EditBox(f_96547_, f_96543_ / 2 - 50, f_96544_ / 2 - 10, 100, 20, Component.m_237119_())); }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { super.m_88315_(graphics, mouseX, mouseY, partialTick); }
}
