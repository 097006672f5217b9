// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.customization;

import net.minecraft.nbt.CompoundTag;

public record PortalGunStyle(int highlightColor, int textColor, int bgColor) {
    public static final PortalGunStyle DEFAULT = new PortalGunStyle(0xFF55FF55, 0xFFFFFF, 0xFF101010);

    public static PortalGunStyle fromNBT(CompoundTag tag) {
        return new PortalGunStyle(tag.get("Highlight", DEFAULT.highlightColor), tag.get("Text", DEFAULT.textColor), tag.get("Background", DEFAULT.bgColor));
    }
}
