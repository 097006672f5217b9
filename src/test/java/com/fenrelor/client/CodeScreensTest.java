/*
 * Checks that the code boxes of two screens are filled when they open: the security settings box
 * from the held gun's Code tag, and the barrier box from a code kept for each barrier position and
 * dimension. Each check renders before reading, and a later screen replaces the earlier one
 * through m_91152_.
 */
package com.fenrelor.client;

import static com.fenrelor.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import com.jdolphin.ricksportalgun.client.screen.SubetherBarrierScreen;
import com.jdolphin.ricksportalgun.client.screen.portalgun.settings.SecuritySettingsScreen;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class CodeScreensTest {
    /**
     * Renders so the open screen has built its widgets, then reads the text of child 0, the code
     * EditBox both screens add.
     */
    private static String field() {
        MC.render();
        return ((EditBox) MC.f_91080_.children().get(0)).m_94155_();
    }

    @Test
    void securityScreenShowsTheGunsCode() {
        ItemStack gun = Game.gun(false);
        gun.getOrCreateTag().put("Code", "4242");
        Game.join("Codes", gun);
        MC.m_91152_(new SecuritySettingsScreen());
        // The last drawn line ends with the box text, so the box shows the gun's 4242.
        assertTrue(Game.screenText().endsWith(" 4242"));
        // A gun without a Code tag leaves the box empty, so nothing is kept from the previous gun.
        Game.join("Codes", Game.gun(false));
        MC.m_91152_(new SecuritySettingsScreen());
        assertEquals("", field());
    }

    @Test
    void barrierScreenRemembersTheCodePerBarrier() {
        Game.join("Codes", Game.gun(false));
        MC.m_91152_(new SubetherBarrierScreen(new BlockPos(4, 60, 4)));
        Game.type("1234");
        // Typing, a render, then a new screen for the same barrier is the sequence after which the
        // code must come back.
        MC.render();
        MC.m_91152_(new SubetherBarrierScreen(new BlockPos(4, 60, 4)));
        assertEquals("1234", field());
        // One block over in x is a different barrier and starts empty.
        MC.m_91152_(new SubetherBarrierScreen(new BlockPos(5, 60, 4)));
        assertEquals("", field());
        // The same position in another dimension is a separate barrier too.
        MC.f_91073_ = new ClientLevel("minecraft:the_nether");
        MC.m_91152_(new SubetherBarrierScreen(new BlockPos(4, 60, 4)));
        assertEquals("", field());
    }
}
