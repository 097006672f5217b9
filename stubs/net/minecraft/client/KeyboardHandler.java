// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardHandler {
    public void keyPress(long window, int key, int scancode, int action, int modifiers) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ != null) {
            if (action != 0) mc.f_91080_.keyPressed(key, scancode, modifiers);
        } else {
            for (KeyMapping mapping : mc.keyMappings) if (mapping.key == key) mapping.setDown(action != 0);
        }
        // Posts an empty key event; Forge's event carries the key and action.
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }
}
