package com.fenrelor.client.history;

import com.jdolphin.ricksportalgun.common.entity.PortalEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Watches nearby {@link PortalEntity}s and appends an entry to {@link PortalHistoryStore} for every
 * NEW portal that appears close to the player.
 *
 * <p>Recording is keyed by the entity's UUID, so a portal already present when the player first joins
 * a world is seeded as "known" and not recorded.</p>
 */
@Mod.EventBusSubscriber(modid = "illegalparts", value = Dist.CLIENT)
public class PortalArrivalTracker {

    /** Detection radius around the player, in blocks. */
    private static final double NEARBY_PORTAL_RADIUS = 5.0;

    /**
     * UUIDs of every portal seen in range during this world visit. The set is never pruned, so a
     * portal that leaves and re-enters range is not recorded twice.
     */
    private static final Set<UUID> knownPortalIds = new HashSet<>();
    /**
     * False until the first tick in a world. It is reset whenever the player or level becomes
     * null.
     */
    private static boolean initialized = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) {
            // Left the world/server, so reset to "not yet loaded" — the store reloads the history file
            // for whatever world is joined next.
            initialized = false;
            knownPortalIds.clear();
            return;
        }
        ClientLevel level = mc.f_91073_;

        // First contact with a world: mark whatever portals are already in range as known so they
        // don't end up in the history.
        if (!initialized) {
            PortalHistoryStore.loadForCurrentWorld();
            seedKnownPortals(level, player);
            initialized = true;
            // The first tick only loads and seeds, so nothing is recorded on that tick.
            return;
        }

        // A cube reaching 5 blocks each way from the player, not a sphere. Its corners sit about
        // 8.7 blocks away.
        AABB searchBox = new AABB(player.m_20182_(), player.m_20182_()).m_82400_(NEARBY_PORTAL_RADIUS);
        List<Entity> nearby = level.m_6249_((Entity) null, searchBox, e -> e instanceof PortalEntity);
        for (Entity portal : nearby) {
            // add returns false for ids already known, so each portal is recorded at most once per
            // visit.
            if (knownPortalIds.add(portal.m_20148_())) {
                recordAt(level, portal.m_20183_());
            }
        }
    }

    private static void seedKnownPortals(ClientLevel level, LocalPlayer player) {
        AABB searchBox = new AABB(player.m_20182_(), player.m_20182_()).m_82400_(NEARBY_PORTAL_RADIUS);
        for (Entity portal : level.m_6249_((Entity) null, searchBox, e -> e instanceof PortalEntity)) {
            knownPortalIds.add(portal.m_20148_());
        }
    }

    private static void recordAt(ClientLevel level, BlockPos blockPos) {
        String dimension = level.m_46472_().m_135782_().toString();
        String biomeKey = resolveBiomeKey(level, blockPos);
        // Default name: "<BiomeName> <x>, <y>, <z>".
        String defaultName = biomeName(biomeKey) + " " + blockPos.m_123341_() + ", " + blockPos.m_123342_() + ", " + blockPos.m_123343_();
        PortalHistoryStore.add(PortalHistoryEntry.create(defaultName, dimension, blockPos, biomeKey));
    }

    /** Biome registry key (e.g. {@code minecraft:forest}) at the given position, or empty if unknown. */
    private static String resolveBiomeKey(ClientLevel level, BlockPos pos) {
        Holder<Biome> biomeHolder = level.m_204166_(pos);
        // An unkeyed biome yields "". The default name then starts with a space before the
        // coordinates.
        return biomeHolder.m_203543_().map(key -> key.m_135782_().toString()).orElse("");
    }

    /** Title-cased biome name from a registry key: {@code minecraft:old_growth_forest} → {@code Old Growth Forest}. */
    public static String biomeName(String biomeKey) {
        if (biomeKey == null || biomeKey.isEmpty()) return "";
        // Limit 2 splits at the first colon only. A key with no namespace uses the whole string,
        // so "forest" becomes "Forest".
        String[] split = biomeKey.split(":", 2);
        String path = split.length > 1 ? split[1] : split[0];
        String[] words = path.split("_");
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            // Skips the empty pieces left by doubled or edge underscores, so "a__b" becomes "A B".
            if (word.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }
}
