// Stand-in for Minecraft.
package net.minecraft.world.phys;

public class HitResult {
    /**
     * No ENTITY type or hit location, unlike Minecraft.
     */
    public enum Type { MISS, BLOCK }

    private final Type type;

    protected HitResult(Type type) { this.type = type; }

    public Type m_6662_() { return type; }
}
