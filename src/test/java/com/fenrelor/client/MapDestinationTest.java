/*
 * Checks the entry the mod adds to the map's right-click menu. With a portal gun held, Set portal
 * destination writes the clicked point and dimension into the gun's tag and reports it on the
 * action bar. Without a gun, only the coordinate entry is listed.
 */
package com.fenrelor.client;

import static com.fenrelor.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import xaero.map.gui.GuiMap;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

class MapDestinationTest {
    /**
     * Opens a map screen and right-clicks x, y, z in the nether.
     */
    private static GuiMap map(int x, int y, int z) {
        GuiMap map = new GuiMap();
        MC.m_91152_(map);
        map.rightClick(x, y, z, "minecraft:the_nether");
        return map;
    }

    @Test
    void menuOptionSetsTheClickedPointAsDestination() {
        ItemStack gun = Game.gun(false);
        Game.join("Map", gun);
        GuiMap map = map(100, 70, -20);
        assertEquals(List.of("X: 100, Z: -20", "Set portal destination"), map.menu.stream().map(RightClickOption::getDisplayName).toList());
        map.menu.get(1).onAction(map);
        // The destination is one above the clicked y, so 70 becomes 71.
        assertEquals(new BlockPos(100, 71, -20), gun.getOrCreateTag().get("Destination", null));
        assertEquals("minecraft:the_nether", gun.getOrCreateTag().get("DestinationDimension", null));
        assertEquals("Destination marked from map at 100, 71, -20", Game.actionBar());

        // With y 32767, the destination uses y 64 instead of y plus one.
        map = map(7, 32767, 8);
        map.menu.get(1).onAction(map);
        assertEquals(new BlockPos(7, 64, 8), gun.getOrCreateTag().get("Destination", null));
    }

    @Test
    void optionIsAbsentWithoutAPortalGun() {
        // With ItemStack.f_41583_ in hand, the menu keeps a single entry.
        Game.join("Map", ItemStack.f_41583_);
        assertEquals(1, map(1, 2, 3).menu.size());
    }
}
