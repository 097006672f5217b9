/*
 * Shows one portal history entry and lets the player rename it, send its position and dimension to
 * the server as the destination, or delete it after a confirmation. m_7856_ builds the name box
 * and buttons, whose callbacks lead to rename, selectPoint and confirmDelete. selectPoint, a
 * confirmed delete and the back button all end in m_7379_, which has the parent list re-read the
 * store before it is passed back to f_96541_.m_91152_. Changes go through PortalHistoryStore by
 * entry id, and this class only reads the entry through its getters.
 */
package com.fenrelor.client.screen;

import com.jdolphin.ricksportalgun.client.screen.AbstractBaseScreen;
import com.jdolphin.ricksportalgun.client.screen.widget.PGImageButton;
import com.jdolphin.ricksportalgun.client.screen.widget.PGTextButton;
import com.jdolphin.ricksportalgun.common.packet.serverbound.SBSetDestinationPacket;
import com.jdolphin.ricksportalgun.common.util.helper.GuiHelper;
import com.jdolphin.ricksportalgun.common.util.helper.PGHelper;
import com.mojang.blaze3d.systems.RenderSystem;
import com.fenrelor.client.history.PortalArrivalTracker;
import com.fenrelor.client.history.PortalHistoryEntry;
import com.fenrelor.client.history.PortalHistoryStore;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.network.chat.Component;

/**
 * Detail view for a single portal history entry. Renders with the same
 * opaque fill and texture frame that Rick's portal gun screens use.
 *
 * Layout (all coordinates local to the centre (centerX, centerY)):
 *   - name EditBox at Y = centerY - 64, rename button to its right
 *   - Large action buttons at the bottom
 */
public class PortalHistoryDetailScreen extends AbstractBaseScreen {
    /**
     * Fill rectangle offsets from the screen centre; on a 400x300 screen (centre 200,150) the fill
     * spans x 46 to 365 and y 40 to 250.
     */
    private static final int FILL_LEFT = -154;
    private static final int FILL_RIGHT = 165;
    private static final int FILL_TOP = -110;
    private static final int FILL_BOTTOM = 100;

    /**
     * The frame texture starts 4 px left of and 5 px above the fill and, at 330x224, reaches x
     * +172 and y +109, so it overhangs the fill on every side.
     */
    private static final int FRAME_LEFT = -158;
    private static final int FRAME_TOP = -115;
    private static final int FRAME_WIDTH = 330;
    private static final int FRAME_HEIGHT = 224;

    /**
     * The list screen to return to; m_7379_ asks it to refresh before handing it back, so renames
     * and deletes show up in the list.
     */
    private final PortalHistoryListScreen parent;
    private final PortalHistoryEntry entry;
    private EditBox nameBox;
    private PGTextButton renameButton;
    private PGTextButton selectButton;
    private PGTextButton deleteButton;
    private PGImageButton backButton;

    protected PortalHistoryDetailScreen(PortalHistoryListScreen parent, PortalHistoryEntry entry) {
        super(Component.m_237115_("screen.fenrelor.history_detail.title"));
        this.parent = parent;
        this.entry = entry;
    }

    @Override
    protected void m_7856_() {
        var style = getStyle();
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Name edit box, with the rename button to its right
        nameBox = m_142416_(new EditBox(this.f_96547_, centerX - 100, centerY - 64, 140, 16, Component.m_237115_("gui.fenrelor.name")));
        nameBox.m_94144_(entry.getName());
        nameBox.m_94199_(48);
        nameBox.m_94202_(style.textColor());

        renameButton = m_142416_(new PGTextButton(centerX + 44, centerY - 64, 56, 16, Component.m_237115_("gui.fenrelor.rename"), b -> rename(), this.f_96547_));
        renameButton.setTextColour(style.textColor());

        // Select spans centerX - 136 to -8 and delete spans centerX + 8 to +136, a 16 px gap
        // placed evenly about the centre line.
        selectButton = m_142416_(new PGTextButton(centerX - 136, centerY + 64, 128, 20, Component.m_237115_("gui.fenrelor.select_point"), b -> selectPoint(), this.f_96547_));
        selectButton.setTextColour(style.textColor());

        deleteButton = m_142416_(new PGTextButton(centerX + 8, centerY + 64, 128, 20, Component.m_237115_("gui.fenrelor.delete"), b -> confirmDelete(), this.f_96547_));
        deleteButton.setTextColour(style.textColor());

        // Back: top-left of fill region
        backButton = m_142416_(new PGImageButton(centerX - 140, centerY - 96, 20, 20,
                Component.m_237115_("gui.fenrelor.back"),
                b -> this.m_7379_(), 20, 20, BACK_BUTTON_TEXTURE));
        backButton.setColor(style.highlightColor());
        backButton.setRenderBackground(false);
        GuiHelper.setTooltip(backButton, Component.m_237115_("gui.fenrelor.back"));
    }

    /**
     * Trims the typed text and writes it to the store only when something is left, so a blank or
     * all-space box leaves the name unchanged; the screen stays open either way.
     */
    private void rename() {
        String newName = nameBox.m_94155_().trim();
        if (!newName.isEmpty()) {
            PortalHistoryStore.rename(entry.getId(), newName);
        }
    }

    private void selectPoint() {
        PGHelper.sendPacketToServer(new SBSetDestinationPacket(entry.getPos(), entry.getDimension()));
        m_7379_();
    }

    private void confirmDelete() {
        // The confirmation prompt takes this screen's place, and its callback decides where
        // control goes next.
        f_96541_.m_91152_(new ConfirmScreen(confirmed -> {
            if (confirmed) {
                // On confirm the entry is removed by id, and m_7379_ refreshes the list so the
                // deleted row is gone when the list is shown.
                PortalHistoryStore.delete(entry.getId());
                m_7379_();
            } else {
                // On cancel this same instance is passed back, so the detail screen reappears for
                // the same entry.
                f_96541_.m_91152_(this);
            }
        }, Component.m_237115_("gui.fenrelor.delete_confirm.title"), Component.m_237110_("gui.fenrelor.delete_confirm.message", entry.getName())));
    }

    @Override
    public void m_7379_() {
        // Refresh has to come before the switch so the list's cached entries and clamped scroll
        // position match the store after any rename or delete.
        parent.onReturnedFromDetail();
        f_96541_.m_91152_(parent);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        var style = getStyle();
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        graphics.m_280509_(centerX + FILL_LEFT, centerY + FILL_TOP,
                centerX + FILL_RIGHT, centerY + FILL_BOTTOM, style.bgColor());

        graphics.m_280653_(this.f_96547_, this.f_96539_, centerX, centerY - 92, style.textColor());

        // The biome line is skipped when biomeName returns an empty string; the coordinate and
        // dimension lines below keep their fixed 16 px spacing either way.
        String biome = PortalArrivalTracker.biomeName(entry.getBiomeKey());
        if (!biome.isEmpty()) {
            graphics.m_280430_(this.f_96547_, Component.m_237110_("gui.fenrelor.biome", biome), centerX - 64, centerY - 44, style.textColor());
        }
        graphics.m_280430_(this.f_96547_, Component.m_237110_("ricksportalgun.x", entry.getPos().m_123341_()), centerX - 64, centerY - 28, style.textColor());
        graphics.m_280430_(this.f_96547_, Component.m_237110_("ricksportalgun.y", entry.getPos().m_123342_()), centerX - 64, centerY - 12, style.textColor());
        graphics.m_280430_(this.f_96547_, Component.m_237110_("ricksportalgun.z", entry.getPos().m_123343_()), centerX - 64, centerY + 4, style.textColor());
        graphics.m_280430_(this.f_96547_, Component.m_237110_("ricksportalgun.dimension", entry.getDimension()), centerX - 64, centerY + 20, style.textColor());

        // Outlines are drawn before the frame texture, which is blended over them with blending
        // switched on only for that one call.
        GuiHelper.renderOutline(graphics, nameBox, style.highlightColor());
        GuiHelper.renderOutline(graphics, renameButton, style.highlightColor());
        GuiHelper.renderOutline(graphics, selectButton, style.highlightColor());
        GuiHelper.renderOutline(graphics, deleteButton, style.highlightColor());
        GuiHelper.renderOutline(graphics, backButton, style.highlightColor());

        RenderSystem.enableBlend();
        graphics.m_280163_(BG_LOCATION, centerX + FRAME_LEFT, centerY + FRAME_TOP, 0, 0, FRAME_WIDTH, FRAME_HEIGHT, FRAME_WIDTH, FRAME_HEIGHT);
        RenderSystem.disableBlend();

        // Superclass drawing comes last, so it lands on top of the fill, text and frame.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
