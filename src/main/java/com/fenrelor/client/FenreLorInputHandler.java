package com.fenrelor.client;

import com.jdolphin.ricksportalgun.common.init.PGTags;
import com.jdolphin.ricksportalgun.common.init.PGUpgradeTypes;
import com.jdolphin.ricksportalgun.common.item.PortalGunItem;
import com.jdolphin.ricksportalgun.common.packet.serverbound.SBSetDestinationPacket;
import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;
import com.fenrelor.client.screen.PortalHistoryListScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side "through" mode for a held portal gun.
 *
 * Toggling just flips a local flag. While on, the use and attack mappings on a held portal gun are
 * cancelled and instead launch a travelling shot: the use shot marks the block it lands on as the
 * destination, the attack shot uses the gun once it lands. Pressing again while a shot is in flight
 * resolves it immediately.
 */
@Mod.EventBusSubscriber(modid = "illegalparts", value = Dist.CLIENT)
public class FenreLorInputHandler {

    /** Blocks per tick. */
    private static final double SPEED = 1.5;
    /** Safety cap so a projectile never flies forever into the void (3 seconds). */
    private static final int MAX_LIFETIME_TICKS = 60;

    /**
     * Client-only state. Toggling clears both shots, so re-enabling the mode never resumes a stale
     * shot.
     */
    private static boolean active = false;
    /**
     * At most one shot of each kind is in flight. A second press resolves the existing shot
     * instead of launching another.
     */
    private static Shot markShot;
    private static Shot fireShot;

    /**
     * Moves by dir * SPEED every tick. The direction is fixed at launch, so the shot flies in a
     * straight line. The hand is kept so the gun is later used from the hand that launched the
     * shot.
     */
    private static class Shot {
        Vec3 pos;
        final Vec3 dir;
        int ticks = 0;
        final InteractionHand hand;

        Shot(Vec3 pos, Vec3 dir, InteractionHand hand) {
            this.pos = pos;
            this.dir = dir;
            this.hand = hand;
        }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Checked on every key event. Any in-flight shot is dropped along with the flip.
        if (FenreLorKeyBinds.TOGGLE_THROUGH_MODE.m_90859_()) {
            active = !active;
            markShot = null;
            fireShot = null;
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                mc.f_91074_.m_5661_(Component
                        .m_237115_(active ? "message.fenrelor.enabled" : "message.fenrelor.disabled")
                        .m_130940_(active ? ChatFormatting.GREEN : ChatFormatting.GRAY), true);
            }
        }
    }

    /**
     * Opens the saved-portals list, but only when a held portal gun has the waypoints upgrade installed.
     */
    public static void openHistory() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        if (!hasWaypointsUpgrade(player)) {
            player.m_5661_(Component.m_237115_("message.fenrelor.history_locked")
                    .m_130940_(ChatFormatting.RED), true);
            return;
        }
        mc.m_91152_(new PortalHistoryListScreen());
    }

    private static boolean hasWaypointsUpgrade(LocalPlayer player) {
        return portalGunHand(player) != null;
    }

    /** The hand holding a portal gun with the waypoints upgrade, or {@code null} if none. */
    private static InteractionHand portalGunHand(LocalPlayer player) {
        // Hands are checked in enum order, main hand before off hand, so with two upgraded guns
        // the main hand is returned.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.m_204117_(PGTags.Items.PORTAL_GUNS)
                    && PortalGunItem.getUpgrades(stack).contains(PGUpgradeTypes.WAYPOINTS.getUpgradeTag())) {
                return hand;
            }
        }
        return null;
    }

    @SubscribeEvent
    public static void onKeyMapping(InputEvent.InteractionKeyMappingTriggered event) {
        if (!active) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) return;
        InteractionHand hand = event.getHand();
        // Triggers that carry no hand are left alone.
        if (hand == null) return;
        ItemStack stack = player.m_21120_(hand);
        // Mappings on anything that isn't a portal gun pass through, even while the mode is on.
        if (!stack.m_204117_(PGTags.Items.PORTAL_GUNS)) return;

        if (event.isUseItem()) {
            // Use: first press launches the mark shot, second press marks wherever it currently is.
            event.setCanceled(true);
            // A second press marks the block containing the shot's current position. That block
            // may be air, not a hit surface.
            if (markShot != null) {
                sendMark(mc, player, blockPosAt(markShot.pos));
                markShot = null;
            } else {
                markShot = launch(player, hand);
            }
        } else if (event.isAttack()) {
            // Attack: first press launches the fire shot, second press uses the gun right away.
            event.setCanceled(true);
            if (fireShot != null) {
                // Uses the hand recorded at launch, not the hand of this press.
                mc.f_91072_.m_233721_(player, fireShot.hand);
                fireShot = null;
            } else {
                fireShot = launch(player, hand);
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, in the END phase only, so each shot advances exactly one step per
        // tick.
        if (event.phase != TickEvent.Phase.END || !active) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;
        // The mark and fire shots advance independently in the same tick.
        if (markShot != null) {
            BlockPos resolved = advance(mc, markShot);
            if (resolved != null) {
                sendMark(mc, mc.f_91074_, resolved);
                markShot = null;
            }
        }
        if (fireShot != null) {
            BlockPos resolved = advance(mc, fireShot);
            if (resolved != null) {
                mc.f_91072_.m_233721_(mc.f_91074_, fireShot.hand);
                fireShot = null;
            }
        }
    }

    private static Shot launch(LocalPlayer player, InteractionHand hand) {
        // The start point and direction are read once at partial tick 1.0. Turning after launch
        // does not steer the shot.
        return new Shot(player.m_20299_(1.0F), player.m_20252_(1.0F), hand);
    }

    /** Steps the shot one tick. Returns the block it actually hits, or {@code null} if it's still flying. */
    private static BlockPos advance(Minecraft mc, Shot shot) {
        // For a unit direction, a shot covers 1.5 blocks per tick, so about 90 blocks before the
        // 60-tick cap.
        Vec3 next = shot.pos.m_82549_(shot.dir.m_82490_(SPEED));

        // Collide with real block geometry (walls/floors).
        BlockHitResult hit = mc.f_91073_.m_45547_(new ClipContext(shot.pos, next,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.f_91074_));
        // Counts the segment just checked, so the cap triggers on the 60th step.
        shot.ticks++;

        // Trail particle so the shot is visible.
        Vec3 mid = shot.pos.m_82549_(next).m_82490_(0.5);
        mc.f_91073_.m_7106_(ParticleTypes.f_123789_, mid.f_82479_, mid.f_82480_, mid.f_82481_, 0, 0, 0);

        // A block hit takes priority over the lifetime cap, even on the last step. On timeout, the
        // block at the segment end is returned, which may be air.
        if (hit.m_6662_() == HitResult.Type.BLOCK) return hit.m_82425_();
        if (shot.ticks >= MAX_LIFETIME_TICKS) return blockPosAt(next);
        // Only advanced when nothing was hit.
        shot.pos = next;
        return null;
    }

    private static BlockPos blockPosAt(Vec3 v) {
        return new BlockPos(Mth.m_14107_(v.f_82479_), Mth.m_14107_(v.f_82480_), Mth.m_14107_(v.f_82481_));
    }

    private static void sendMark(Minecraft mc, LocalPlayer player, BlockPos pos) {
        // The destination is sent together with the current dimension id as a string.
        String dim = mc.f_91073_.m_46472_().m_135782_().toString();
        PGHelper.sendPacketToServer(new SBSetDestinationPacket(pos, dim));
        player.m_5661_(Component
                .m_237110_("message.fenrelor.marked", pos.m_123341_(), pos.m_123342_(), pos.m_123343_())
                .m_130940_(ChatFormatting.AQUA), true);
    }
}
