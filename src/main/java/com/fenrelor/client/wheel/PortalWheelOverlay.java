/*
 * Shows a radial menu of the waypoints stored on a held portal gun while a key is held, and sends
 * the hovered one to the server as the gun's destination when the key is released. onClientTick
 * runs at the end of each client tick, detects the key's press and release edges, and calls open
 * or close on the shared INSTANCE. open snapshots the gun stack and its first waypoints. render
 * draws the wheel and is also the only place that updates selection from the mouse, so close sends
 * something only if render ran on INSTANCE while the wheel was open.
 */
package com.fenrelor.client.wheel;

import com.jdolphin.ricksportalgun.common.customization.PortalGunStyle;
import com.jdolphin.ricksportalgun.common.init.PGTags;
import com.jdolphin.ricksportalgun.common.init.PGUpgradeTypes;
import com.jdolphin.ricksportalgun.common.item.IWaypointStorage;
import com.jdolphin.ricksportalgun.common.item.PortalGunItem;
import com.jdolphin.ricksportalgun.common.packet.serverbound.SBSetDestinationPacket;
import com.jdolphin.ricksportalgun.common.util.Waypoint;
import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;
import com.fenrelor.client.FenreLorKeyBinds;
import com.fenrelor.client.ui.StyleHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hold the portal wheel key to pull up a quick-access "wheel" of the waypoints
 * saved on whichever portal gun is in your hand. Move the mouse in the direction
 * of the destination you want and release the key to set it as the gun's
 * destination -- no menu, no clicks.
 */
@Mod.EventBusSubscriber(modid = "illegalparts", value = Dist.CLIENT)
public class PortalWheelOverlay implements IGuiOverlay {

    /**
     * Single shared instance whose fields the static tick handler reads and writes.
     */
    public static final PortalWheelOverlay INSTANCE = new PortalWheelOverlay();

    /**
     * Only the first ten waypoints are shown or selectable; later ones are ignored.
     */
    private static final int MAX_ENTRIES = 10;
    /**
     * Distance in GUI pixels from the screen centre to the centre of each label box.
     */
    private static final double RADIUS = 130.0;
    /**
     * A pointer closer than this to the centre selects nothing, so releasing the key there
     * cancels.
     */
    private static final double DEADZONE_RADIUS = 24.0;

    private boolean active;
    /**
     * Key state from the previous tick, compared with the current state to find press and release
     * edges.
     */
    private boolean wasDown;
    /**
     * -1 means nothing is selected; otherwise an index into entries.
     */
    private int selection = -1;
    private List<Waypoint> entries = List.of();
    /**
     * Empty until a wheel opens; render uses it to look up colours.
     */
    private ItemStack gunStack = ItemStack.f_41583_;

    public boolean isActive() {
        return this.active;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        boolean down = FenreLorKeyBinds.PORTAL_WHEEL.m_90857_();

        // On a press, the wheel opens only if a hand holds a qualifying gun; otherwise active
        // stays false and the later release returns early in close.
        if (down && !INSTANCE.wasDown) {
            if (player != null) {
                InteractionHand hand = portalGunHand(player);
                if (hand != null) {
                    // The stack held at press time is kept, so waypoints and style come from that
                    // stack.
                    INSTANCE.open(player.m_21120_(hand));
                }
            }
        } else if (!down && INSTANCE.wasDown) {
            // On release, close runs even when player is null; close checks for that itself.
            INSTANCE.close(mc, player);
        }
        // Updated every tick, so holding the key down does not reopen the wheel.
        INSTANCE.wasDown = down;
    }

    private void open(ItemStack gunStack) {
        this.active = true;
        this.gunStack = gunStack;
        List<Waypoint> all = IWaypointStorage.getWaypoints(gunStack);
        // For example, 14 waypoints keep indices 0 to 9; 3 waypoints keep all three.
        this.entries = all.subList(0, Math.min(MAX_ENTRIES, all.size()));
        // Clears any choice left over from a previous wheel.
        this.selection = -1;
    }

    private void close(Minecraft mc, LocalPlayer player) {
        // Only a wheel that was actually opened may send a destination.
        if (!this.active) {
            return;
        }
        this.active = false;
        // The bounds check stops a stale index from being used, and the null checks stop a packet
        // from being sent without a player or while mc.f_91073_ is null.
        if (this.selection >= 0 && this.selection < this.entries.size() && player != null && mc.f_91073_ != null) {
            Waypoint waypoint = this.entries.get(this.selection);
            PGHelper.sendPacketToServer(new SBSetDestinationPacket(waypoint.getBlockPos(), waypoint.getDimension()));
            player.m_5661_(Component.m_237110_("message.fenrelor.marked",
                    waypoint.getX(), waypoint.getY(), waypoint.getZ()).m_130940_(ChatFormatting.AQUA), true);
        }
    }

    /** Whichever hand is holding a Waypoint-capable portal gun, or null if neither is. */
    private static InteractionHand portalGunHand(LocalPlayer player) {
        // The hands are checked in enum order, so the main hand wins when both hands qualify.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            // The gun must carry the portal-gun tag and also have the waypoints upgrade installed.
            if (stack.m_204117_(PGTags.Items.PORTAL_GUNS)
                    && PortalGunItem.getUpgrades(stack).contains(PGUpgradeTypes.WAYPOINTS.getUpgradeTag())) {
                return hand;
            }
        }
        return null;
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        // With no waypoints this returns before selection is set, so releasing the key sends
        // nothing.
        if (!this.active || this.entries.isEmpty()) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        // The mouse position is in window pixels; scale it into the GUI
        // coordinates that screenWidth/screenHeight are given in.
        double mouseX = mc.f_91067_.m_91589_() * screenWidth / mc.m_91268_().m_85443_();
        double mouseY = mc.f_91067_.m_91594_() * screenHeight / mc.m_91268_().m_85444_();

        double dx = mouseX - centerX;
        double dy = mouseY - centerY;
        double distSq = dx * dx + dy * dy;

        int entryCount = this.entries.size();
        // For example, 4 entries give a segment of π/2, which is 90 degrees.
        double segmentAngle = 2 * Math.PI / entryCount;

        if (distSq < DEADZONE_RADIUS * DEADZONE_RADIUS) {
            this.selection = -1;
        } else {
            // Adding π/2 measures the angle from straight up, and adding half a segment centres
            // each segment on its label. With 4 entries and the mouse to the right: 0 + π/2 + π/4
            // = 3π/4, and 3π/4 divided by π/2 is 1.5, which gives index 1, the label at the right.
            double angle = Math.atan2(dy, dx) + Math.PI / 2 + segmentAngle / 2;
            // Java's % keeps the sign of the dividend, so adding 2π and taking the modulus again
            // wraps any value into 0 to 2π.
            angle = ((angle % (2 * Math.PI)) + 2 * Math.PI) % (2 * Math.PI);
            // The clamp keeps the index below entryCount when the division lands exactly on the
            // upper bound.
            this.selection = Mth.m_14045_((int) (angle / segmentAngle), 0, entryCount - 1);
        }

        PortalGunStyle style = StyleHelper.styleOf(this.gunStack);
        int accent = style.highlightColor();
        // Keeps the accent's RGB and replaces its alpha with 0x60.
        int dimAccent = (accent & 0x00FFFFFF) | 0x60000000;

        // Dim the whole game behind the wheel so it's legible against any scene.
        graphics.m_280509_(0, 0, screenWidth, screenHeight, 0x60000000);

        // Guide ring showing the deadzone, so it's clear where hovering doesn't register.
        drawDottedRing(graphics, centerX, centerY, (int) DEADZONE_RADIUS, dimAccent);

        for (int i = 0; i < entryCount; i++) {
            // Subtracting π/2 puts entry 0 at the top. Because screen y grows downward, the
            // entries then run clockwise, matching the selection maths above.
            double angle = i * segmentAngle - Math.PI / 2;
            int x = centerX + (int) (Math.cos(angle) * RADIUS);
            int y = centerY + (int) (Math.sin(angle) * RADIUS);

            boolean selected = (i == this.selection);
            Waypoint waypoint = this.entries.get(i);
            String name = waypoint.getName();
            int nameWidth = mc.f_91062_.m_92895_(name);

            int boxWidth = nameWidth + 14;
            int boxHeight = 18;
            // A selected box uses a nearly opaque accent fill; an unselected box uses a more
            // transparent fill in the style's background colour.
            int bg = selected ? (accent & 0x00FFFFFF) | 0xE0000000 : (style.bgColor() & 0x00FFFFFF) | 0xB0000000;
            graphics.m_280509_(x - boxWidth / 2, y - boxHeight / 2, x + boxWidth / 2, y + boxHeight / 2, bg);
            graphics.m_280637_(x - boxWidth / 2, y - boxHeight / 2, boxWidth, boxHeight, selected ? accent : dimAccent);
            graphics.m_280137_(mc.f_91062_, name, x, y - 4, selected ? 0xFFFFFF : 0xBBBBBB);
        }

        // Show the selected entry's coordinates in the middle, not just its name.
        if (this.selection >= 0) {
            Waypoint selectedEntry = this.entries.get(this.selection);
            String coords = selectedEntry.getX() + ", " + selectedEntry.getY() + ", " + selectedEntry.getZ();
            int nameWidth = mc.f_91062_.m_92895_(selectedEntry.getName());
            int coordsWidth = mc.f_91062_.m_92895_(coords);
            // Sized to the wider of the two lines, plus 8 pixels of padding on each side.
            int hubWidth = Math.max(nameWidth, coordsWidth) + 16;
            graphics.m_280509_(centerX - hubWidth / 2, centerY - 18, centerX + hubWidth / 2, centerY + 10,
                    (style.bgColor() & 0x00FFFFFF) | 0xC0000000);
            graphics.m_280637_(centerX - hubWidth / 2, centerY - 18, hubWidth, 28, accent);
            graphics.m_280137_(mc.f_91062_, selectedEntry.getName(), centerX, centerY - 12, 0xFFFFFF);
            graphics.m_280137_(mc.f_91062_, coords, centerX, centerY, 0xCCCCCC);
        }
    }

    private static void drawDottedRing(GuiGraphics graphics, int centerX, int centerY, int radius, int color) {
        int dots = 24;
        for (int i = 0; i < dots; i++) {
            // 24 dots spaced 15 degrees apart.
            double angle = (2 * Math.PI / dots) * i;
            int x = centerX + (int) (Math.cos(angle) * radius);
            int y = centerY + (int) (Math.sin(angle) * radius);
            // Each dot is a 2 by 2 square centred on its point.
            graphics.m_280509_(x - 1, y - 1, x + 1, y + 1, color);
        }
    }
}
