// Stand-in for Rick's Portal Gun.
package com.jdolphin.ricksportalgun.common.item;

import com.jdolphin.ricksportalgun.common.init.PGTags;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PortalGunItem extends Item implements IWaypointStorage {
    public PortalGunItem() { super(List.of(PGTags.Items.PORTAL_GUNS)); }

    public static List<String> getUpgrades(ItemStack stack) { return stack.getOrCreateTag().get("Upgrades", List.of()); }

    public static String getCode(ItemStack stack) { return stack.getOrCreateTag().get("Code", ""); }
}
