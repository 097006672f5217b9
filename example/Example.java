/*
 * Builds a client from scratch in a temporary game directory: a singleplayer save, an overworld
 * level with one solid block at 0, 65, 6, and a player at 0.5, 64, 0.5 with a portal gun in the
 * main hand. It then toggles through mode by raw key events, starts a use and ticks, printing the
 * action bar after each step and the destination the gun's tag holds at the end. The binding's key
 * must be set to 84 before the presses, since keyPress only carries that code.
 */
import com.fenrelor.client.FenreLorKeyBinds;
import com.jdolphin.ricksportalgun.common.item.PortalGunItem;
import java.nio.file.Files;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** Starts the game stand-in with the mod loaded, joins a world holding a portal gun and plays a few inputs. */
public class Example {
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft(Files.createTempDirectory("fenrelor-example").toFile());
        // The save folder, Example World under saves, is what per-world data such as the portal
        // history is keyed by.
        mc.singleplayerServer = new IntegratedServer(mc.f_91069_.toPath().resolve("saves").resolve("Example World"));
        mc.f_91073_ = new ClientLevel("minecraft:overworld");
        mc.f_91073_.solidBlocks.add(new BlockPos(0, 65, 6));
        mc.f_91074_ = new LocalPlayer();
        mc.f_91074_.position = new Vec3(0.5, 64, 0.5);
        ItemStack gun = new ItemStack(new PortalGunItem());
        mc.f_91074_.setItemInHand(InteractionHand.MAIN_HAND, gun);

        FenreLorKeyBinds.TOGGLE_THROUGH_MODE.key = 84;
        // Action 1 then 0 is a full press and release; the toggle reports its new state on the
        // action bar.
        mc.keyboardHandler.keyPress(0, 84, 0, 1, 0);
        mc.keyboardHandler.keyPress(0, 84, 0, 0, 0);
        System.out.println("Action bar: " + mc.gui.overlayMessage.getString());

        // With through mode on, the use fires a shot that advances each tick; in ThroughModeTest
        // the wall at 0, 65, 6 is reached on the fourth tick, so five ticks leave the destination
        // set.
        mc.startUseItem();
        for (int i = 0; i < 5; i++) mc.tick();
        System.out.println("Action bar: " + mc.gui.overlayMessage.getString());
        System.out.println("Gun destination: " + gun.getOrCreateTag().get("Destination", null)
                + " in " + gun.getOrCreateTag().get("DestinationDimension", null));
    }
}
