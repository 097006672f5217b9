/*
 * Checks what the mod registers when loaded: its two key bindings in order and the wheel overlay.
 * It also checks the chat filter tied to WaypointReorderState.
 */
package com.fenrelor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.fenrelor.client.waypoint.WaypointReorderState;
import com.fenrelor.client.wheel.PortalWheelOverlay;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void modLoadsAsForgeLoadsIt() {
        Game.join("Load", Game.gun(false));
        assertEquals(java.util.List.of(FenreLorKeyBinds.TOGGLE_THROUGH_MODE, FenreLorKeyBinds.PORTAL_WHEEL), Game.MC.keyMappings);
        assertEquals(java.util.List.of(PortalWheelOverlay.INSTANCE), Game.MC.gui.overlays);
        // MixinChatComponent is in ChatComponent: an announced reorder delete line is dropped.
        WaypointReorderState.expectDeletes(1);
        Game.MC.gui.chat.m_93785_(Component.m_237115_("ricksportalgun.deleted"));
        Game.MC.gui.chat.m_93785_(Component.m_237115_("ricksportalgun.deleted"));
        assertEquals(java.util.List.of("Waypoint deleted"), Game.chat());
    }
}
