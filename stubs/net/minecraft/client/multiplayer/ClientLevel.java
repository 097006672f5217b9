// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.*;

public class ClientLevel extends Level {
    private final ResourceKey<Level> dimension;
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public final Map<BlockPos, String> biomes = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public int particles;

    public ClientLevel(String dimension) { this.dimension = new ResourceKey<>(new ResourceLocation(dimension)); }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public Holder<Biome> m_204166_(BlockPos pos) {
        ResourceKey<Biome> key = new ResourceKey<>(new ResourceLocation(biomes.getOrDefault(pos, "minecraft:plains")));
        return () -> Optional.of(key);
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        // Tests entity positions against the box; Minecraft tests bounding-box overlap.
        return entities.stream().filter(e -> e != except && box.contains(e.m_20182_()) && predicate.test(e)).toList();
    }

    /**
     * Only counts particles.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles++; }

    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from, to = context.to;
        // Samples 65 points along the ray, so blocks between samples can be skipped; Minecraft
        // visits every block crossed.
        for (int i = 0; i <= 64; i++) {
            double t = i / 64.0;
            BlockPos pos = BlockPos.containing(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t,
                    from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            if (solidBlocks.contains(pos)) return new BlockHitResult(HitResult.Type.BLOCK, pos);
        }
        return new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(to.f_82479_, to.f_82480_, to.f_82481_));
    }
}
