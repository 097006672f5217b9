package com.fenrelor.client.history;

import java.util.UUID;

import net.minecraft.core.BlockPos;

/**
 * One recorded portal, remembered so the player can see the dimension/location it was at again later.
 *
 * Dimension is stored as a dimension id (e.g. {@code minecraft:overworld}) plus the integer block
 * position. The name is assigned when the entry is created and can be changed afterwards.
 */
public class PortalHistoryEntry {

    /**
     * The id is what rename, delete and reordering look up. The name is the only field that can
     * change.
     */
    private final UUID id;
    private String name;
    private final String dimension;
    private final BlockPos pos;
    private final String biomeKey;
    private final long timestamp;

    /**
     * Used when loading from disk, so an existing id and timestamp are kept as stored.
     */
    public PortalHistoryEntry(UUID id, String name, String dimension, BlockPos pos, String biomeKey, long timestamp) {
        this.id = id;
        this.name = name;
        this.dimension = dimension;
        this.pos = pos;
        this.biomeKey = biomeKey;
        this.timestamp = timestamp;
    }

    public static PortalHistoryEntry create(String defaultName, String dimension, BlockPos pos, String biomeKey) {
        // The timestamp is wall-clock milliseconds at the moment the entry is created.
        return new PortalHistoryEntry(UUID.randomUUID(), defaultName, dimension, pos, biomeKey, System.currentTimeMillis());
    }

    public UUID getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDimension() { return dimension; }
    public BlockPos getPos() { return pos; }
    public String getBiomeKey() { return biomeKey; }
    public long getTimestamp() { return timestamp; }
}
