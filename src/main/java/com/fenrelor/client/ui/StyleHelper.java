package com.fenrelor.client.ui;

import com.jdolphin.ricksportalgun.common.customization.PortalGunStyle;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Reads a portal gun's style from its NBT for use by our screens. */
public final class StyleHelper {

    private static final String TAG_KEY = "PortalGunStyle";

    private StyleHelper() {}

    /** The style of the given portal gun, or the default style if it has none. */
    public static PortalGunStyle styleOf(ItemStack gunStack) {
        // With no tag at all, or no style entry under it, the gun falls back to the default style.
        CompoundTag tag = gunStack.m_41783_();
        if (tag != null && tag.m_128441_(TAG_KEY)) {
            return PortalGunStyle.fromNBT(tag.m_128469_(TAG_KEY));
        }
        return PortalGunStyle.DEFAULT;
    }
}
