/*
 * Checks the portal wheel on key 82. While held with an upgraded gun, it draws the gun's
 * waypoints, lets mouse movement pick one without turning the player, and on release writes the
 * pick as destination. Without the upgrade nothing is drawn. At most ten names show, and releasing
 * with the mouse still at its start changes nothing.
 */
package com.fenrelor.client;

import static com.fenrelor.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;
import net.minecraft.ChatFormatting;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class PortalWheelTest {
    /**
     * Moves the mouse to x, y through the mouse handler.
     */
    private static void mouse(double x, double y) { MC.f_91067_.m_91561_(0, x, y); }

    /**
     * The tick lets the key change take effect.
     */
    private static void wheel(boolean down) {
        Game.key(FenreLorKeyBinds.PORTAL_WHEEL, down);
        MC.tick();
    }

    @Test
    void mouseDirectionSelectsAndReleaseSetsTheDestination() {
        ItemStack gun = Game.gun(true, "Up", "Right", "Down", "West side");
        LocalPlayer player = Game.join("Wheel", gun);
        // The mouse sits at 640, 360 when the key goes down.
        mouse(640, 360);
        float yaw = player.yRot;
        wheel(true);
        String text = Game.screenText() + "\n";
        // Each name must end a line after a space, so one name cannot match inside another.
        for (String name : new String[] { "Up", "Right", "Down", "West side" }) assertTrue(text.contains(" " + name + "\n"), name);

        // 200 right and 20 down from the start picks Right, and the player's yaw does not change
        // while the wheel is up.
        mouse(840, 380);
        assertEquals(yaw, player.yRot);
        // The picked name is drawn in white, followed by its coordinates in grey.
        assertTrue(Game.screenText().endsWith("ffffff Right\ntext 293 180 cccccc 5, 64, 50"));
        wheel(false);
        assertEquals(new BlockPos(5, 64, 50), gun.getOrCreateTag().get("Destination", null));
        assertEquals("Destination marked at 5, 64, 50", Game.actionBar());
        assertEquals(ChatFormatting.AQUA, ((MutableComponent) MC.gui.overlayMessage).color);

        // After release, mouse movement turns the player again.
        mouse(640, 360);
        assertNotEquals(yaw, player.yRot);
    }

    @Test
    void wheelNeedsTheUpgradeAShowsTenAndTheDeadZoneSendsNothing() {
        Game.join("Wheel", Game.gun(false, "Up"));
        wheel(true);
        assertEquals("", Game.screenText());
        wheel(false);

        // Twelve waypoints, SpotA to SpotL; only the first ten, up to SpotJ, are drawn.
        ItemStack gun = Game.gun(true, IntStream.range(0, 12).mapToObj(i -> "Spot" + (char) ('A' + i)).toArray(String[]::new));
        Game.join("Wheel", gun);
        // The mouse stays at 650, 350 from press to release, so no waypoint is chosen and no
        // message appears.
        mouse(650, 350);
        wheel(true);
        String text = Game.screenText();
        assertTrue(text.contains("SpotJ") && !text.contains("SpotK"));
        wheel(false);
        assertNull(gun.getOrCreateTag().get("Destination", null));
        assertNull(Game.actionBar());
    }
}
