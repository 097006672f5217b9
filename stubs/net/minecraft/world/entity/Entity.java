// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    public Vec3 position = new Vec3(0, 0, 0);

    public UUID m_20148_() { return uuid; }

    public Vec3 m_20182_() { return position; }

    public BlockPos m_20183_() { return BlockPos.containing(position.f_82479_, position.f_82480_, position.f_82481_); }

    public int m_146904_() { return m_20183_().y(); }
}
