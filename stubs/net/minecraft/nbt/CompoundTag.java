// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public void put(String key, Object value) { values.put(key, value); }

    /**
     * Casts unchecked, unlike Minecraft's typed getters, which give a default on type mismatch.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T fallback) { return (T) values.getOrDefault(key, fallback); }
}
