// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class PGTags {
    public static class Items {
        public static final TagKey<Item> PORTAL_GUNS = new TagKey<>(new ResourceLocation("ricksportalgun", "portal_guns"));
    }
}
