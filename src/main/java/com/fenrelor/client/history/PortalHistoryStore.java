package com.fenrelor.client.history;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.Logger;

/**
 * Holds the portal-history list in memory, scoped to the world the player is currently in
 * (one file per multiplayer server address or singleplayer world folder). Loaded from disk when a world
 * is entered; appended to / renamed / deleted / reordered via the helpers here, which always persist
 * straight back to disk.
 *
 * <p>Load/save errors are logged and otherwise ignored.</p>
 */
public class PortalHistoryStore {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Replaced rather than cleared on each load. While currentFile is null, changes apply in
     * memory only and are never written.
     */
    private static List<PortalHistoryEntry> entries = new ArrayList<>();
    private static Path currentFile;

    /** Resets the in-memory list and loads the history file for the world the player is currently in. */
    public static void loadForCurrentWorld() {
        currentFile = resolveFile();
        entries = new ArrayList<>();
        // A missing file gives an empty list. The first save creates the file.
        if (currentFile == null || !Files.isRegularFile(currentFile)) return;
        try {
            String json = Files.readString(currentFile);
            JsonArray array = GSON.fromJson(json, JsonArray.class);
            // Gson returns null for empty input.
            if (array == null) return;
            for (JsonElement el : array) {
                // Per-entry guard: one malformed entry is skipped and the rest still load.
                try {
                    JsonObject obj = el.getAsJsonObject();
                    UUID id = UUID.fromString(obj.get("id").getAsString());
                    String name = obj.get("name").getAsString();
                    String dimension = obj.get("dimension").getAsString();
                    BlockPos pos = new BlockPos(obj.get("x").getAsInt(), obj.get("y").getAsInt(), obj.get("z").getAsInt());
                    // Biome and timestamp are optional. A missing timestamp becomes the load time
                    // and is written back on the next save.
                    String biomeKey = obj.has("biome") ? obj.get("biome").getAsString() : "";
                    long timestamp = obj.has("timestamp") ? obj.get("timestamp").getAsLong() : System.currentTimeMillis();
                    entries.add(new PortalHistoryEntry(id, name, dimension, pos, biomeKey, timestamp));
                } catch (RuntimeException e) {
                    LOGGER.warn("[FenreLor] skipped a malformed portal history entry in {}: {}", currentFile, el);
                }
            }
        } catch (IOException | RuntimeException e) {
            // A file-level failure keeps whatever entries were parsed before the error.
            LOGGER.warn("[FenreLor] failed to load portal history from {}", currentFile, e);
        }
    }

    /** Entries in list order (new entries are added at the front). */
    public static List<PortalHistoryEntry> getEntriesInOrder() {
        // Returns a shallow copy. Reordering it does not affect the store, but calling setName on
        // a returned entry skips save.
        return new ArrayList<>(entries);
    }

    public static void add(PortalHistoryEntry entry) {
        // Newest first.
        entries.add(0, entry);
        save();
    }

    public static void rename(UUID id, String newName) {
        // Only the first matching id is renamed. Nothing is saved when no entry matches.
        for (PortalHistoryEntry entry : entries) {
            if (entry.getId().equals(id)) {
                entry.setName(newName);
                save();
                return;
            }
        }
    }

    public static void delete(UUID id) {
        // Saves even when nothing was removed.
        entries.removeIf(entry -> entry.getId().equals(id));
        save();
    }

    /** The entry's current position in the list, or -1 if not found. */
    public static int indexOf(UUID id) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getId().equals(id)) return i;
        }
        return -1;
    }

    /**
     * Moves the entry to a new position in the list (clamped to the valid range), shifting the entries
     * in between by one. No-op if the entry isn't found.
     */
    public static void moveToIndex(UUID id, int newIndex) {
        int oldIndex = indexOf(id);
        if (oldIndex < 0) return;
        // The index is clamped to the list size. With 4 entries, 10 becomes 3 and -2 becomes 0.
        // After the removal the list has 3 items, so inserting at 3 appends the entry at the end.
        newIndex = Math.max(0, Math.min(newIndex, entries.size() - 1));
        if (newIndex == oldIndex) return;
        PortalHistoryEntry entry = entries.remove(oldIndex);
        entries.add(newIndex, entry);
        save();
    }

    /** Persist the current in-memory list back to {@link #currentFile}. */
    private static void save() {
        // No file is resolved when there is no world.
        if (currentFile == null) return;
        JsonArray array = new JsonArray();
        for (PortalHistoryEntry entry : entries) {
            JsonObject obj = new JsonObject();
            obj.addProperty("id", entry.getId().toString());
            obj.addProperty("name", entry.getName());
            obj.addProperty("dimension", entry.getDimension());
            obj.addProperty("x", entry.getPos().m_123341_());
            obj.addProperty("y", entry.getPos().m_123342_());
            obj.addProperty("z", entry.getPos().m_123343_());
            obj.addProperty("biome", entry.getBiomeKey());
            obj.addProperty("timestamp", entry.getTimestamp());
            array.add(obj);
        }
        try {
            // The whole file is rewritten on each save. Failures are only logged, and the
            // in-memory change stands.
            Files.createDirectories(currentFile.getParent());
            Files.writeString(currentFile, GSON.toJson(array));
        } catch (IOException e) {
            LOGGER.warn("[FenreLor] failed to save portal history to {}", currentFile, e);
        }
    }

    private static Path resolveFile() {
        Minecraft mc = Minecraft.m_91087_();
        ServerData server = mc.m_91089_();
        String key;
        if (server != null) {
            // Anything other than letters, digits, dots and hyphens becomes an underscore, so
            // "host:25565" becomes "host_25565".
            key = server.f_105363_.replaceAll("[^a-zA-Z0-9.-]", "_");
        } else if (mc.m_91092_() != null) {
            // The "sp_" prefix keeps a singleplayer world from sharing a file with a server whose
            // sanitised address matches.
            key = "sp_" + mc.m_91092_().m_129843_(LevelResource.f_78182_).normalize().getFileName().toString().replaceAll("[^a-zA-Z0-9.-]", "_");
        } else {
            // With no server and no integrated server, saves are skipped.
            return null;
        }
        // Stored under config/fenrelor/history as <key>.json.
        return mc.f_91069_.toPath().resolve("config").resolve("fenrelor").resolve("history").resolve(key + ".json");
    }
}
