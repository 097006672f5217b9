// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.client.screen;

import com.jdolphin.ricksportalgun.common.customization.PortalGunStyle;
import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractBaseScreen extends Screen {
    protected static final ResourceLocation BG_LOCATION = new ResourceLocation("ricksportalgun", "textures/gui/portal_gun.png");
    protected static final ResourceLocation BACK_BUTTON_TEXTURE = new ResourceLocation("ricksportalgun", "textures/gui/back.png");

    protected AbstractBaseScreen(Component title) { super(title); }

    public PortalGunStyle getStyle() {
        ItemStack gun = PGHelper.getPortalGun(Minecraft.m_91087_().f_91074_);
        CompoundTag tag = gun == null ? null : gun.m_41783_();
        return tag != null && tag.m_128441_("PortalGunStyle") ? PortalGunStyle.fromNBT(tag.m_128469_("PortalGunStyle")) : PortalGunStyle.DEFAULT;
    }
}
