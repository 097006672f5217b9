/*
 * Keeps one client that all tests share, plus helpers that act and look like a player. join tears
 * down the current world and enters a new one. key and press send raw key events, while click and
 * type work on the screen in f_91080_. actionBar, chat and screenText read back what was shown. MC
 * and DIR are static, so files written under DIR stay for later tests in the same run. join
 * empties the used list, chat and action bar, so each test sees only its own output.
 */
package com.fenrelor.client;

import com.jdolphin.ricksportalgun.common.item.PortalGunItem;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** One game for the whole test run, started as the host starts it, and the player's inputs. */
final class Game {
    static final Minecraft MC;
    static final File DIR;

    static {
        // Done once per run; the checked exception is wrapped because a static initializer may not
        // throw it.
        try {
            DIR = Files.createTempDirectory("fenrelor").toFile();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        MC = new Minecraft(DIR);
        // The two bindings get fixed codes here so that key() and press() can send them; every
        // test depends on this having run before the first event.
        FenreLorKeyBinds.TOGGLE_THROUGH_MODE.key = 84;
        FenreLorKeyBinds.PORTAL_WHEEL.key = 82;
    }

    /**
     * upgraded adds the waypoints upgrade. Each waypoint name w is stored as
     * w;x;64;z;minecraft:overworld with x the name's length and z ten times that. For example,
     * "Right" is at 5, 64, 50. With no names, an empty Waypoints list is still written.
     */
    static ItemStack gun(boolean upgraded, String... waypoints) {
        ItemStack gun = new ItemStack(new PortalGunItem());
        if (upgraded) gun.getOrCreateTag().put("Upgrades", List.of("waypoints"));
        gun.getOrCreateTag().put("Waypoints", Stream.of(waypoints).map(w -> w + ";" + w.length() + ";64;" + (w.length() * 10) + ";minecraft:overworld").toList());
        return gun;
    }

    /** Leaves the current world, then joins a singleplayer world (or a server, for an address with a colon). */
    static LocalPlayer join(String world, ItemStack held, Entity... present) {
        // One tick with no player, level or screen lies between the old world and the new, so
        // nothing tied to the old world is carried into the next.
        MC.f_91074_ = null;
        MC.f_91073_ = null;
        MC.m_91152_(null);
        MC.tick();
        // A colon means a server address and no integrated server. Otherwise the save folder under
        // DIR/saves has the world's name. Exactly one of the two is set.
        MC.currentServer = world.contains(":") ? new ServerData(world) : null;
        MC.singleplayerServer = world.contains(":") ? null : new IntegratedServer(DIR.toPath().resolve("saves").resolve(world));
        MC.f_91073_ = new ClientLevel("minecraft:overworld");
        // Entities passed here exist before the first tick in the world, unlike ones added while
        // it runs.
        MC.f_91073_.entities.addAll(List.of(present));
        MC.f_91074_ = new LocalPlayer();
        MC.f_91074_.position = new Vec3(0.5, 64, 0.5);
        MC.f_91074_.setItemInHand(InteractionHand.MAIN_HAND, held);
        // The reset comes before the final tick, so messages produced on joining remain while
        // older ones are gone.
        MC.f_91072_.used.clear();
        MC.gui.chat.messages.clear();
        MC.gui.overlayMessage = null;
        // This is the first tick with the new player and level in place.
        MC.tick();
        return MC.f_91074_;
    }

    /**
     * Sends the binding's current key code with action 1 for down and 0 for up.
     */
    static void key(KeyMapping mapping, boolean down) { MC.keyboardHandler.keyPress(0, mapping.key, 0, down ? 1 : 0, 0); }

    static void press(KeyMapping mapping) {
        key(mapping, true);
        key(mapping, false);
    }

    /**
     * Gives null when nothing has been shown since join, otherwise the plain text of the overlay
     * message.
     */
    static String actionBar() { return MC.gui.overlayMessage == null ? null : MC.gui.overlayMessage.getString(); }

    static List<String> chat() { return MC.gui.chat.messages.stream().map(Component::getString).toList(); }

    /**
     * A render returns the drawn lines, each starting with its kind, such as text or blit, then x
     * and y, as in "text 293 180 cccccc 5, 64, 50".
     */
    static String screenText() { return String.join("\n", MC.render().drawn); }

    /** Clicks the first drawn text or texture that ends with {@code what}, as the player would. */
    static void click(String what) {
        // Only text and blit lines count, and the first match in draw order is used, so a name
        // shown twice is clicked where it is drawn first.
        String line = MC.render().drawn.stream().filter(l -> l.startsWith("text") || l.startsWith("blit"))
                .filter(l -> l.endsWith(what)).findFirst().orElseThrow(() -> new AssertionError("not shown: " + what));
        String[] parts = line.split(" ");
        // One pixel is added to the drawn x and y so the click lands inside the element: text at
        // 293, 180 is clicked at 294, 181 with button 0.
        MC.f_91080_.m_6375_(Integer.parseInt(parts[1]) + 1, Integer.parseInt(parts[2]) + 1, 0);
    }

    /** Clicks the screen's text box, erases what it holds with backspace and types the text. */
    static void type(String text) {
        // Uses the first EditBox child; a screen without one fails with NoSuchElementException.
        EditBox box = (EditBox) MC.f_91080_.children().stream().filter(EditBox.class::isInstance).findFirst().orElseThrow();
        // The click inside the box comes first so the following key and char events go to that
        // box.
        MC.f_91080_.m_6375_(box.x + 1, box.y + 1, 0);
        while (!box.m_94155_().isEmpty()) MC.f_91080_.keyPressed(259, 0, 0);
        // Characters are sent one at a time through charTyped, so leading and trailing spaces
        // reach the box as typed.
        for (char c : text.toCharArray()) MC.f_91080_.charTyped(c, 0);
    }
}
