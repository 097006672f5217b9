/*
 * Plugs the client mod into Forge's mod-bus registration. Key-mapping registration receives the
 * through-mode toggle and the portal wheel keys, and overlay registration receives the portal
 * wheel overlay, which is drawn above the other HUD layers. The handlers are static because the
 * subscriber annotation registers the class itself, and it does so on the client only.
 */
package com.fenrelor.client;

import com.fenrelor.client.wheel.PortalWheelOverlay;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Mod entry point; registers the key mappings and the portal wheel overlay on the mod bus. */
@Mod("illegalparts")
@Mod.EventBusSubscriber(modid = "illegalparts", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class FenreLorMod {

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(FenreLorKeyBinds.TOGGLE_THROUGH_MODE);
        event.register(FenreLorKeyBinds.PORTAL_WHEEL);
    }

    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("portal_wheel", PortalWheelOverlay.INSTANCE);
    }
}
