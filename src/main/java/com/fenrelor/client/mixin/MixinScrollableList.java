/*
 * Adds a column of up and down buttons beside each waypoint row and moves a waypoint by one place
 * when one is clicked. The render injection draws the buttons and the click injection hit-tests
 * them with the same geometry, taken from x1, itemHeight and getRowTop, so the two must change
 * together. Both run only for a WaypointListWidget under an open WaypointScreen while a hand holds
 * a tagged portal gun, whose stack supplies the list. A move registers the expected deletions with
 * WaypointReorderState, then sends delete and add packets for the whole list.
 */
package com.fenrelor.client.mixin;

import com.jdolphin.ricksportalgun.client.screen.portalgun.WaypointScreen;
import com.jdolphin.ricksportalgun.client.screen.widget.ScrollableList;
import com.jdolphin.ricksportalgun.client.screen.widget.WaypointListWidget;
import com.jdolphin.ricksportalgun.common.init.PGTags;
import com.jdolphin.ricksportalgun.common.item.IWaypointStorage;
import com.jdolphin.ricksportalgun.common.packet.serverbound.SBManageWaypointsPacket;
import com.jdolphin.ricksportalgun.common.util.Waypoint;
import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;
import com.fenrelor.client.ui.ButtonSkin;
import com.fenrelor.client.ui.StyleHelper;
import com.fenrelor.client.waypoint.WaypointReorderState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Up / down reorder buttons next to each row of the waypoint list.
 *
 * <p>Everything here is gated to a {@link WaypointListWidget} shown while a
 * {@link WaypointScreen} is open; other uses of {@link ScrollableList} are left
 * alone.</p>
 *
 * <p>A reorder deletes every waypoint and adds them back in the new order. The
 * deletions would each print a "deleted" chat line, so {@link WaypointReorderState}
 * is told how many to expect and the chat mixin drops exactly those.</p>
 */
@Mixin(value = ScrollableList.class, remap = false)
public abstract class MixinScrollableList {

    /**
     * Column layout in pixels: with x1 = 200 the up button starts at 206 and the down button at
     * 206 + 16 + 4 = 226.
     */
    private static final int BUTTON_WIDTH = 16;
    private static final int BUTTON_GAP = 4;
    private static final int COLUMN_GAP = 6;

    @Shadow
    protected abstract int getRowTop(int index);

    @Shadow
    protected int x1;
    @Shadow
    protected int y0;
    @Shadow
    protected int y1;
    @Shadow
    protected int itemHeight;

    /**
     * Runs at TAIL, so the buttons are drawn after the list's own rows.
     */
    @Inject(method = "m_88315_", at = @At("TAIL"))
    private void illegalparts$drawReorderColumn(GuiGraphics graphics, int mouseX, int mouseY, float partialTick,
                                                CallbackInfo ci) {
        if (!illegalparts$applies()) {
            return;
        }

        ItemStack stack = illegalparts$gunStack();
        if (stack == null) {
            return;
        }

        List<Waypoint> waypoints = IWaypointStorage.getWaypoints(stack);
        int accent = StyleHelper.styleOf(stack).highlightColor();
        Font font = Minecraft.m_91087_().f_91062_;
        // Buttons are four pixels shorter than a row: with itemHeight 24 they are 20 high and the
        // arrow sits at top + (20 - 8) / 2 = top + 6.
        int rowHeight = itemHeight - 4;
        int upX = x1 + COLUMN_GAP;
        int downX = upX + BUTTON_WIDTH + BUTTON_GAP;

        for (int i = 0; i < waypoints.size(); i++) {
            int top = getRowTop(i);

            // Skip rows scrolled outside the list's viewport.
            if (top + itemHeight < y0 || top > y1) {
                continue;
            }

            // Hit areas are BUTTON_WIDTH wide, one pixel wider than the outline drawn below, and
            // match the tests in the click handler.
            boolean hoverUp = mouseX >= upX && mouseX < upX + BUTTON_WIDTH
                    && mouseY >= top && mouseY < top + rowHeight;
            boolean hoverDown = mouseX >= downX && mouseX < downX + BUTTON_WIDTH
                    && mouseY >= top && mouseY < top + rowHeight;

            ButtonSkin.drawOutlined(graphics, upX, top, BUTTON_WIDTH - 1, rowHeight, hoverUp, accent);
            ButtonSkin.drawOutlined(graphics, downX, top, BUTTON_WIDTH - 1, rowHeight, hoverDown, accent);

            graphics.m_280137_(font, "\u25B2", upX + BUTTON_WIDTH / 2, top + (rowHeight - 8) / 2, 0xFFFFFF);
            graphics.m_280137_(font, "\u25BC", downX + BUTTON_WIDTH / 2, top + (rowHeight - 8) / 2, 0xFFFFFF);
        }
    }

    /**
     * Only button 0 is handled; every other button goes straight to the list's own logic.
     */
    @Inject(method = "m_6375_", at = @At("HEAD"), cancellable = true)
    private void illegalparts$onColumnClick(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (button != 0 || !illegalparts$applies()) {
            return;
        }

        ItemStack stack = illegalparts$gunStack();
        if (stack == null) {
            return;
        }

        List<Waypoint> waypoints = IWaypointStorage.getWaypoints(stack);
        int rowHeight = itemHeight - 4;
        int upX = x1 + COLUMN_GAP;
        int downX = upX + BUTTON_WIDTH + BUTTON_GAP;

        for (int i = 0; i < waypoints.size(); i++) {
            int top = getRowTop(i);
            // Same viewport test as the drawing, so a row's buttons can only be clicked while the
            // row is at least partly visible.
            if (mouseY < top || mouseY >= top + rowHeight || top + itemHeight < y0 || top > y1) {
                continue;
            }

            if (mouseX >= upX && mouseX < upX + BUTTON_WIDTH) {
                illegalparts$swap(stack, i, -1);
            } else if (mouseX >= downX && mouseX < downX + BUTTON_WIDTH) {
                illegalparts$swap(stack, i, 1);
            } else {
                // The pointer is on this row but on neither button, so return without a value and
                // let the original click logic run.
                return;
            }

            // Setting a return value on this cancellable injection ends the click here, so the
            // list does not also handle it.
            cir.setReturnValue(true);
            return;
        }
    }

    /**
     * The (Object) cast lets the instanceof test see the real target class instead of the mixin
     * type.
     */
    private boolean illegalparts$applies() {
        return (Object) this instanceof WaypointListWidget
                && Minecraft.m_91087_().f_91080_ instanceof WaypointScreen;
    }

    /**
     * Checks hands in InteractionHand order, main hand first, and returns the first tagged stack;
     * null without a player or gun.
     */
    private static ItemStack illegalparts$gunStack() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return null;
        }
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.m_204117_(PGTags.Items.PORTAL_GUNS)) {
                return stack;
            }
        }
        return null;
    }

    /**
     * direction is -1 for up and +1 for down. With [A, B, C], index 2 and direction -1, current
     * becomes [A, C, B]; index 0 with -1, or the last index with +1, returns before any packet is
     * sent.
     */
    private static void illegalparts$swap(ItemStack stack, int index, int direction) {
        int otherIndex = index + direction;
        List<Waypoint> current = new ArrayList<>(IWaypointStorage.getWaypoints(stack));
        if (otherIndex < 0 || otherIndex >= current.size()) {
            return;
        }

        Collections.swap(current, index, otherIndex);

        // Delete everything, then add back in the new order.
        List<Waypoint> toDelete = new ArrayList<>(IWaypointStorage.getWaypoints(stack));
        // Registered before the first deletion packet goes out, one expected message per waypoint,
        // so the chat mixin can drop each one.
        WaypointReorderState.expectDeletes(toDelete.size());
        for (Waypoint waypoint : toDelete) {
            PGHelper.sendPacketToServer(new SBManageWaypointsPacket(waypoint.getWaypointString(), true));
        }
        // Adds go out in the order of current, which holds the swapped positions.
        for (Waypoint waypoint : current) {
            PGHelper.sendPacketToServer(new SBManageWaypointsPacket(waypoint.getWaypointString(), false));
        }
    }
}
