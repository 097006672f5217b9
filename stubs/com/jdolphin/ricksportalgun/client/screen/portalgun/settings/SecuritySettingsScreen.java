// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.client.screen.portalgun.settings;

import com.jdolphin.ricksportalgun.client.screen.AbstractBaseScreen;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class SecuritySettingsScreen extends AbstractBaseScreen {
    private EditBox code;

    public SecuritySettingsScreen() { super(Component.m_237119_()); }

    @Override
    protected void m_7856_() { code = m_142416_(new EditBox(f_96547_, f_96543_ / 2 - 50, f_96544_ / 2 - 10, 100, 20, Component.m_237119_())); }
}
