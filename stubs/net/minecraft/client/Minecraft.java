// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public final Font f_91062_ = new Font();
    public final MouseHandler f_91067_ = new MouseHandler();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final ForgeGui gui = new ForgeGui();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /**
     * Fixed 1280x720 window at GUI scale 2, so screens get 640x360.
     */
    private final Window window = new Window(1280, 720, 2);
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public ServerData currentServer;
    public IntegratedServer singleplayerServer;

    public Minecraft(File gameDirectory) {
        instance = this;
        f_91069_ = gameDirectory;
        ModLoader.begin(this);
    }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return window; }

    public ServerData m_91089_() { return currentServer; }

    public IntegratedServer m_91092_() { return singleplayerServer; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public void tick() {
        // Posts only the two tick events; Minecraft runs the client tick between them.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        int width = window.getGuiScaledWidth(), height = window.getGuiScaledHeight();
        gui.render(graphics, width, height);
        if (f_91080_ != null) {
            f_91080_.m_88315_(graphics, (int) (f_91067_.m_91589_() * width / window.m_85443_()),
                    (int) (f_91067_.m_91594_() * height / window.m_85444_()), 0);
        }
        return graphics;
    }

    public void startUseItem() {
        for (InteractionHand hand : InteractionHand.values()) {
            if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, hand))) return;
            // Stops only on SUCCESS; Minecraft stops on any result that consumes the action and
            // may swing the arm.
            if (f_91072_.m_233721_(f_91074_, hand) == InteractionResult.SUCCESS) return;
        }
    }

    public boolean startAttack() {
        return !MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0, InteractionHand.MAIN_HAND));
    }
}
