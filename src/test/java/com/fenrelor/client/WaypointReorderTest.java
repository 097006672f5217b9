/*
 * Checks the move buttons the mod adds to the portal gun's waypoint list. A button swaps a
 * waypoint with its neighbour in the gun's tag without any "Waypoint deleted" lines in chat, while
 * a real delete packet still shows its line. Other lists get no buttons and keep their own row
 * clicks.
 */
package com.fenrelor.client;

import static com.fenrelor.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import com.jdolphin.ricksportalgun.client.screen.portalgun.WaypointScreen;
import com.jdolphin.ricksportalgun.client.screen.widget.ScrollableList;
import com.jdolphin.ricksportalgun.common.item.IWaypointStorage;
import com.jdolphin.ricksportalgun.common.packet.serverbound.SBManageWaypointsPacket;
import com.jdolphin.ricksportalgun.common.util.Waypoint;
import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class WaypointReorderTest {
    /**
     * Gives names in the order stored in the gun's tag.
     */
    private static List<String> waypoints(ItemStack gun) { return IWaypointStorage.getWaypoints(gun).stream().map(Waypoint::getName).toList(); }

    @Test
    void buttonsSwapNeighboursWithoutDeleteLines() {
        ItemStack gun = Game.gun(true, "A", "B", "C");
        Game.join("Reorder", gun);
        MC.m_91152_(new WaypointScreen());
        // The first down arrow moves A below B.
        Game.click("\u25BC");
        assertEquals(List.of("B", "A", "C"), waypoints(gun));
        // The first up arrow is on the top row, which has nothing above it, so the order stays.
        Game.click("\u25B2");
        assertEquals(List.of("B", "A", "C"), waypoints(gun));
        assertEquals(List.of(), Game.chat());

        // A delete of the first waypoint, B, sent outside a reorder, still announces itself in
        // chat.
        PGHelper.sendPacketToServer(new SBManageWaypointsPacket(IWaypointStorage.getWaypoints(gun).get(0).getWaypointString(), true));
        assertEquals(List.of("A", "C"), waypoints(gun));
        assertEquals(List.of("Waypoint deleted"), Game.chat());
    }

    @Test
    void otherListsGetNoButtonsAndKeepTheirClicks() {
        ItemStack gun = Game.gun(true, "A", "B");
        Game.join("Reorder", gun);
        MC.m_91152_(new WaypointScreen());
        List<Integer> clicked = new ArrayList<>();
        // An unrelated list from 10, 10 to 100, 100, with rows 24 high, that records the indexes
        // clicked.
        ScrollableList list = new ScrollableList(10, 10, 100, 100, 24) {
            @Override
            protected List<String> rows() { return List.of("One", "Two"); }

            @Override
            protected void onRowClicked(int index) { clicked.add(index); }
        };
        GuiGraphics graphics = new GuiGraphics();
        // Rendering it draws no up arrows.
        list.m_88315_(graphics, 0, 0, 0);
        assertFalse(String.join("\n", graphics.drawn).contains("\u25B2"));
        // x 112 lies right of the list's x1 of 100, so the click is not handled.
        assertFalse(list.m_6375_(112, 40, 0));
        // y 40 falls in row 1, which spans 38 to 62: rows start at y0 + 4 = 14 and are 24 high.
        assertTrue(list.m_6375_(20, 40, 0));
        assertEquals(List.of(1), clicked);
        // The gun's waypoints stay as they were.
        assertEquals(List.of("A", "B"), waypoints(gun));
    }
}
