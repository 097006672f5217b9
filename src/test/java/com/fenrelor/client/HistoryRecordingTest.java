/*
 * Checks that portals appearing near the player are recorded into a per-world history list, saved
 * as JSON under config/fenrelor/history in DIR. A singleplayer file is named sp_ plus the save
 * folder with spaces as underscores; a server file uses the address with the colon as an
 * underscore. Entries are named by biome and block position, and reading back tolerates a broken
 * file or entry.
 */
package com.fenrelor.client;

import static com.fenrelor.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import com.fenrelor.client.history.PortalHistoryEntry;
import com.fenrelor.client.history.PortalHistoryStore;
import com.jdolphin.ricksportalgun.common.entity.PortalEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class HistoryRecordingTest {
    /**
     * For example, sp_Record_World or play.example.net_25565.
     */
    private static Path file(String key) { return Game.DIR.toPath().resolve("config/fenrelor/history/" + key + ".json"); }

    /**
     * Gives names in the store's order, newest first.
     */
    private static List<String> names() { return PortalHistoryStore.getEntriesInOrder().stream().map(PortalHistoryEntry::getName).toList(); }

    /**
     * Adds a portal to the running level and ticks once so the new entity is seen.
     */
    private static void portalAt(double x, double y, double z) {
        MC.f_91073_.entities.add(new PortalEntity(new Vec3(x, y, z)));
        MC.tick();
    }

    @Test
    void newNearbyPortalsAreRecordedOnceAndKeptPerWorld() throws Exception {
        // Starting with no file makes the expected list exact.
        Files.deleteIfExists(file("sp_Record_World"));
        // This portal is present when the world is entered and is expected not to be recorded.
        Game.join("Record World", Game.gun(false), new PortalEntity(new Vec3(1.5, 64, 1.5)));
        MC.tick();
        assertEquals(List.of(), names());
        portalAt(-3.5, 64, 0.5);
        MC.tick();
        // The portal at -3.5, 64, 0.5 is named after block -4, 64, 0, with Plains where no biome
        // was put for that block.
        assertEquals(List.of("Plains -4, 64, 0"), names());

        MC.f_91073_.biomes.put(new BlockPos(2, 64, 3), "minecraft:old_growth_birch_forest");
        // The biome id old_growth_birch_forest becomes the words Old Growth Birch Forest.
        portalAt(2.5, 64, 3.5);
        // Nine blocks away is left out, while the portals about four blocks away are recorded.
        portalAt(9.5, 64, 0.5);
        MC.tick();
        assertEquals(List.of("Old Growth Birch Forest 2, 64, 3", "Plains -4, 64, 0"), names());
        // The file keeps the biome id, not only the display name.
        assertTrue(Files.readString(file("sp_Record_World")).contains("minecraft:old_growth_birch_forest"));

        // A server address with a port is a new key, so the list starts empty.
        Game.join("play.example.net:25565", Game.gun(false));
        assertEquals(List.of(), names());
        portalAt(0.5, 64, 4.5);
        // A recorded portal writes the file at once.
        assertTrue(Files.isRegularFile(file("play.example.net_25565")));

        // A second world named "Record World" is saved in the folder "Record World (1)".
        Game.join("Record World (1)", Game.gun(false));
        assertEquals(List.of(), names());

        // Rejoining the first world reloads its two entries from its file.
        Game.join("Record World", Game.gun(false));
        assertEquals(List.of("Old Growth Birch Forest 2, 64, 3", "Plains -4, 64, 0"), names());
    }

    @Test
    void brokenHistoryFileLeavesAnEmptyListAndABrokenEntryIsSkipped() throws Exception {
        // Creates the folder, since no history may have been written yet in this run.
        Files.createDirectories(file("sp_Broken").getParent());
        Files.writeString(file("sp_Broken"), "{ not json");
        Game.join("Broken", Game.gun(false));
        assertEquals(List.of(), names());

        String entry = "{\"id\":\"%s\",\"name\":\"%s\",\"dimension\":\"minecraft:overworld\",\"x\":1,\"y\":64,\"z\":1}";
        // The middle object has only a name; it alone is dropped and A and C keep their order.
        Files.writeString(file("sp_Broken"), "[" + entry.formatted(UUID.randomUUID(), "A") + ",{\"name\":\"B\"},"
                + entry.formatted(UUID.randomUUID(), "C") + "]");
        Game.join("Broken", Game.gun(false));
        assertEquals(List.of("A", "C"), names());
    }
}
