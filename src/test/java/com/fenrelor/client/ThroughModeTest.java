/*
 * Checks through mode. With it on, using the gun fires a shot along the player's view that moves
 * each tick and marks the block where it stops as the gun's destination, in place of the normal
 * use. An attack fires a shot too, then uses the gun normally once it lands. A second use stops
 * the shot where it is, and a shot that hits nothing ends after sixty ticks. Other items, or the
 * mode off, are used normally.
 */
package com.fenrelor.client;

import static com.fenrelor.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ThroughModeTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh gun.
     */
    private final ItemStack gun = Game.gun(false);

    /**
     * The current state is not known, so one press is made, and a second if the message shows the
     * other state.
     */
    private void through(boolean on) {
        Game.press(FenreLorKeyBinds.TOGGLE_THROUGH_MODE);
        if (Game.actionBar().endsWith(on ? "disabled" : "enabled")) Game.press(FenreLorKeyBinds.TOGGLE_THROUGH_MODE);
    }

    private Object destination() { return gun.getOrCreateTag().get("Destination", null); }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) MC.tick();
    }

    @Test
    void useMarksTheWallTheShotHits() {
        Game.join("Through", gun);
        // A wall straight ahead of the player at 0.5, 64, 0.5.
        MC.f_91073_.solidBlocks.add(new BlockPos(0, 65, 6));
        through(true);
        assertEquals(ChatFormatting.GREEN, ((MutableComponent) MC.gui.overlayMessage).color);
        assertEquals("Through mode enabled", Game.actionBar());

        MC.startUseItem();
        // Three ticks fall short and the fourth reaches z 6. This fits a shot from z 0.5 at 1.5
        // blocks a tick: 5.0 after three, 6.5 after four.
        ticks(3);
        assertNull(destination());
        MC.tick();
        assertEquals(new BlockPos(0, 65, 6), destination());
        assertEquals("minecraft:overworld", gun.getOrCreateTag().get("DestinationDimension", null));
        assertEquals("Destination marked at 0, 65, 6", Game.actionBar());
        assertEquals(ChatFormatting.AQUA, ((MutableComponent) MC.gui.overlayMessage).color);
        // The shot spawns particles, and the normal use never happens.
        assertTrue(MC.f_91073_.particles > 0);
        assertTrue(MC.f_91072_.used.isEmpty());
    }

    @Test
    void secondPressResolvesTheShotWhereItIs() {
        Game.join("Through", gun);
        through(true);
        MC.startUseItem();
        ticks(2);
        // A second use after two ticks stops the shot at z 3.5, so block 3.
        MC.startUseItem();
        assertEquals(new BlockPos(0, 65, 3), destination());

        // Two attacks with no tick between them end with exactly one use of the gun, and both
        // return false.
        assertFalse(MC.startAttack());
        assertFalse(MC.startAttack());
        assertEquals(List.of(gun), MC.f_91072_.used);
    }

    @Test
    void attackUsesTheGunWhereTheShotLands() {
        Game.join("Through", gun);
        MC.f_91073_.solidBlocks.add(new BlockPos(0, 65, 3));
        through(true);
        // The gun is used on the second tick, when the shot reaches the block at z 3, not on the
        // first.
        assertFalse(MC.startAttack());
        MC.tick();
        assertTrue(MC.f_91072_.used.isEmpty());
        MC.tick();
        assertEquals(List.of(gun), MC.f_91072_.used);
    }

    @Test
    void shotWithNothingInTheWayEndsAfterSixtyTicks() {
        Game.join("Through", gun);
        through(true);
        MC.startUseItem();
        ticks(59);
        assertNull(destination());
        MC.tick();
        // With nothing to hit, the shot stops on its sixtieth tick at z 90.5, block 90.
        assertEquals(new BlockPos(0, 65, 90), destination());
    }

    @Test
    void useIsLeftAloneWithoutAGunOrWithTheModeOff() {
        // A plain Item is used normally even with through mode on.
        ItemStack stick = new ItemStack(new Item(List.of()));
        Game.join("Through", stick);
        through(true);
        MC.startUseItem();
        ticks(5);
        assertEquals(List.of(stick), MC.f_91072_.used);

        Game.join("Through", gun);
        through(false);
        // Disabling shows a gray message.
        assertEquals(ChatFormatting.GRAY, ((MutableComponent) MC.gui.overlayMessage).color);
        MC.startUseItem();
        ticks(5);
        assertEquals(List.of(gun), MC.f_91072_.used);
        assertNull(destination());
    }
}
