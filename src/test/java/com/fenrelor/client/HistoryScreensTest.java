/*
 * Drives the portal history screens by clicks as a player would. The history icon on the waypoint
 * screen opens the list, and the list's arrows and scrolling reorder and move it. The detail
 * screen renames an entry, selects it as destination, or deletes it after confirmation. Entries
 * are added straight to PortalHistoryStore, and results are checked against the store's order and
 * its saved file. FenreLorInputHandler.openHistory reaches the list without the icon click.
 */
package com.fenrelor.client;

import static com.fenrelor.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import com.fenrelor.client.history.PortalHistoryEntry;
import com.fenrelor.client.history.PortalHistoryStore;
import com.fenrelor.client.screen.PortalHistoryDetailScreen;
import com.fenrelor.client.screen.PortalHistoryListScreen;
import com.jdolphin.ricksportalgun.client.screen.portalgun.WaypointScreen;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class HistoryScreensTest {
    private static List<String> names() { return PortalHistoryStore.getEntriesInOrder().stream().map(PortalHistoryEntry::getName).toList(); }

    /**
     * Adds to the joined world's store; later additions come first.
     */
    private static void record(String name, String dimension, BlockPos pos, String biome) {
        PortalHistoryStore.add(PortalHistoryEntry.create(name, dimension, pos, biome));
    }

    @Test
    void historyButtonOpensTheListOnlyWithTheWaypointsUpgrade() {
        Game.join("Screens Locked", Game.gun(false));
        MC.m_91152_(new WaypointScreen());
        // The texture path picks out the history icon's blit line.
        Game.click("fenrelor:textures/gui/sprites/icon/history.png");
        assertInstanceOf(WaypointScreen.class, MC.f_91080_);
        // Without the upgrade, the waypoint screen stays open and a red message explains why.
        assertEquals("Portal history needs the waypoints upgrade", Game.actionBar());
        assertEquals(ChatFormatting.RED, ((MutableComponent) MC.gui.overlayMessage).color);

        Game.join("Screens Empty", Game.gun(true));
        MC.m_91152_(new WaypointScreen());
        Game.click("fenrelor:textures/gui/sprites/icon/history.png");
        assertInstanceOf(PortalHistoryListScreen.class, MC.f_91080_);
        // With the upgrade but no entries, the list shows a placeholder line.
        assertTrue(Game.screenText().contains("No portals recorded yet"));
    }

    @Test
    void listReordersIntoTheFileAndScrolls() throws Exception {
        Game.join("Screens List", Game.gun(true));
        // Portal 0 at 0, 64, 0 through Portal 7 at 7, 64, -7, listed 7 down to 0.
        for (int i = 0; i < 8; i++) record("Portal " + i, "minecraft:overworld", new BlockPos(i, 64, -i), "");
        FenreLorInputHandler.openHistory();
        String text = Game.screenText();
        // Six rows fit: Portal 7 to Portal 2 are shown and Portal 1 is not.
        assertTrue(text.contains("Portal 7") && text.contains("7, 64, -7") && text.contains("Portal 2"));
        assertFalse(text.contains("Portal 1"));

        // The first down arrow is on the top row, so Portal 7 moves below Portal 6.
        Game.click("\u25BC");
        assertEquals(List.of("Portal 6", "Portal 7", "Portal 5"), names().subList(0, 3));
        String saved = Files.readString(Game.DIR.toPath().resolve("config/fenrelor/history/sp_Screens_List.json"));
        // The saved file is rewritten in the new order.
        assertTrue(saved.indexOf("Portal 6") < saved.indexOf("Portal 7"));
        // The first up arrow is on the top row, which has nothing above it, so the order stays.
        Game.click("\u25B2");
        assertEquals(List.of("Portal 6", "Portal 7", "Portal 5"), names().subList(0, 3));

        // After m_6050_ with -1, Portal 1 appears and the top entry, Portal 6, is gone, so the
        // view moved down.
        MC.f_91080_.m_6050_(0, 0, -1);
        text = Game.screenText();
        assertTrue(text.contains("Portal 1"));
        assertFalse(text.contains("Portal 6"));
    }

    @Test
    void detailRenamesSelectsAndDeletes() {
        ItemStack gun = Game.gun(true);
        Game.join("Screens Detail", gun);
        // Home is added last, so it is listed first; it is in the nether and has a biome id.
        record("Away", "minecraft:overworld", new BlockPos(1, 2, 3), "");
        record("Home", "minecraft:the_nether", new BlockPos(5, 70, -8), "minecraft:old_growth_birch_forest");
        FenreLorInputHandler.openHistory();
        // The detail screen shows biome, coordinates and dimension.
        Game.click("Home");
        String text = Game.screenText();
        for (String shown : List.of("Biome: Old Growth Birch Forest", "X: 5", "Y: 70", "Z: -8", "Dimension: minecraft:the_nether")) {
            assertTrue(text.contains(shown), shown);
        }

        // A name of only spaces is ignored by Rename, while " Base " becomes Base.
        Game.type("   ");
        Game.click("Rename");
        assertEquals(List.of("Home", "Away"), names());
        Game.type(" Base ");
        Game.click("Rename");
        assertEquals(List.of("Base", "Away"), names());

        // Writes the entry's position and dimension into the held gun and returns to the list.
        Game.click("Select point");
        assertEquals(new BlockPos(5, 70, -8), gun.getOrCreateTag().get("Destination", null));
        assertEquals("minecraft:the_nether", gun.getOrCreateTag().get("DestinationDimension", null));
        assertInstanceOf(PortalHistoryListScreen.class, MC.f_91080_);

        Game.click("Base");
        // Delete asks first: No returns to the detail screen, Yes deletes and returns to the list.
        Game.click("Delete");
        assertInstanceOf(ConfirmScreen.class, MC.f_91080_);
        Game.click("No");
        assertInstanceOf(PortalHistoryDetailScreen.class, MC.f_91080_);
        Game.click("Delete");
        Game.click("Yes");
        assertInstanceOf(PortalHistoryListScreen.class, MC.f_91080_);
        assertEquals(List.of("Away"), names());
        assertFalse(Game.screenText().contains("Base"));

        Game.click("Away");
        // The back texture leaves the detail screen for the list.
        Game.click("ricksportalgun:textures/gui/back.png");
        assertInstanceOf(PortalHistoryListScreen.class, MC.f_91080_);
    }
}
