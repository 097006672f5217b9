/*
 * Lists portal history entries from PortalHistoryStore in stored order, six rows at a time, and
 * lets the player move an entry one place up or down or open it in PortalHistoryDetailScreen.
 * refresh reloads the list and clamps scrollIndex; it runs in m_7856_, after each move, and when a
 * detail screen calls onReturnedFromDetail. m_88315_ and m_6375_ share the geometry helpers
 * listLeft, listTop, upX and downX and the same row loop, so drawing and hit-testing line up.
 * m_6050_ shifts scrollIndex one row per wheel event.
 */
package com.fenrelor.client.screen;

import com.jdolphin.ricksportalgun.client.screen.AbstractBaseScreen;
import com.jdolphin.ricksportalgun.client.screen.widget.PGImageButton;
import com.jdolphin.ricksportalgun.common.util.helper.GuiHelper;
import com.mojang.blaze3d.systems.RenderSystem;
import com.fenrelor.client.history.PortalHistoryEntry;
import com.fenrelor.client.history.PortalHistoryStore;
import com.fenrelor.client.ui.ButtonSkin;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * Portal history list sub-screen. Draws an opaque fill and texture frame
 * around a scrollable list of entries, each row with up/down buttons to
 * reorder it; clicking a row's text opens its detail screen.
 */
public class PortalHistoryListScreen extends AbstractBaseScreen {
    private static final int FILL_LEFT = -154;
    private static final int FILL_RIGHT = 165;
    private static final int FILL_TOP = -110;
    private static final int FILL_BOTTOM = 100;
    private static final int FRAME_LEFT = -158;
    private static final int FRAME_TOP = -115;
    private static final int FRAME_WIDTH = 330;
    private static final int FRAME_HEIGHT = 224;

    /**
     * Six rows of 24 px give a 144 px list area below listTop.
     */
    private static final int VISIBLE_ROWS = 6;
    private static final int ROW_HEIGHT = 24;
    private static final int TEXT_WIDTH = 170;
    private static final int BUTTON_WIDTH = 16;
    private static final int BUTTON_GAP = 4;
    private static final int COLUMN_GAP = 6;

    private PGImageButton backButton;
    private List<PortalHistoryEntry> entries = List.of();
    /**
     * Index of the first visible entry, kept within 0..maxScroll by every place that sets it.
     */
    private int scrollIndex = 0;

    public PortalHistoryListScreen() {
        super(Component.m_237115_("screen.fenrelor.history.title"));
    }

    @Override
    protected void m_7856_() {
        var style = getStyle();
        refresh();

        backButton = m_142416_(new PGImageButton(this.f_96543_ / 2 - 140, this.f_96544_ / 2 - 96, 20, 20,
                Component.m_237115_("gui.fenrelor.back"),
                b -> this.m_7379_(), 20, 20, BACK_BUTTON_TEXTURE));
        backButton.setColor(style.highlightColor());
        backButton.setRenderBackground(false);
        GuiHelper.setTooltip(backButton, Component.m_237115_("gui.fenrelor.back"));
    }

    private void refresh() {
        entries = PortalHistoryStore.getEntriesInOrder();
        // Clamping keeps the view filled after the list shrinks: with scrollIndex 2 and 8 entries,
        // a delete that leaves 7 gives maxScroll 1, so scrollIndex drops to 1.
        scrollIndex = Mth.m_14045_(scrollIndex, 0, maxScroll());
    }

    private int maxScroll() {
        // Zero when everything fits: 10 entries give 4, while 6 or fewer give 0.
        return Math.max(0, entries.size() - VISIBLE_ROWS);
    }

    private int listLeft() {
        return this.f_96543_ / 2 - 130;
    }

    private int listTop() {
        return this.f_96544_ / 2 - 70;
    }

    /**
     * The up column starts at listLeft + 176 (centerX + 46); the down column follows 20 px later
     * at centerX + 66 and ends at centerX + 82.
     */
    private int upX() {
        return listLeft() + TEXT_WIDTH + COLUMN_GAP;
    }

    private int downX() {
        return upX() + BUTTON_WIDTH + BUTTON_GAP;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        var style = getStyle();
        int accent = style.highlightColor();

        graphics.m_280509_(this.f_96543_ / 2 + FILL_LEFT, this.f_96544_ / 2 + FILL_TOP,
                this.f_96543_ / 2 + FILL_RIGHT, this.f_96544_ / 2 + FILL_BOTTOM, style.bgColor());

        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 92, style.textColor());

        int left = listLeft();
        int top = listTop();
        int upX = upX();
        int downX = downX();

        for (int row = 0; row < VISIBLE_ROWS; row++) {
            int index = scrollIndex + row;
            if (index >= entries.size()) {
                break;
            }

            PortalHistoryEntry entry = entries.get(index);
            int rowTop = top + row * ROW_HEIGHT;
            // The text area runs from left to 2 px short of the up column, and the bottom 2 px of
            // each row are a gap; m_6375_ uses the same bounds to open the detail screen.
            boolean hoveredRow = mouseX >= left && mouseX < upX - 2 && mouseY >= rowTop && mouseY < rowTop + ROW_HEIGHT - 2;

            if (hoveredRow) {
                // The highlight keeps the accent's RGB and replaces its alpha with 0x30, giving a
                // faint tint.
                graphics.m_280509_(left - 4, rowTop - 2, upX - 2, rowTop + ROW_HEIGHT - 3, (accent & 0x00FFFFFF) | 0x30000000);
            }

            graphics.m_280488_(this.f_96547_, entry.getName(), left, rowTop + 2, style.textColor());
            String coords = entry.getPos().m_123341_() + ", " + entry.getPos().m_123342_() + ", " + entry.getPos().m_123343_();
            graphics.m_280488_(this.f_96547_, coords, left, rowTop + 12, style.textColor());

            // Hover areas are 16 wide and 20 tall, while the outlined buttons are drawn 15 wide
            // and 19 tall.
            boolean hoverUp = mouseX >= upX && mouseX < upX + BUTTON_WIDTH && mouseY >= rowTop && mouseY < rowTop + ROW_HEIGHT - 4;
            boolean hoverDown = mouseX >= downX && mouseX < downX + BUTTON_WIDTH && mouseY >= rowTop && mouseY < rowTop + ROW_HEIGHT - 4;
            ButtonSkin.drawOutlined(graphics, upX, rowTop, BUTTON_WIDTH - 1, ROW_HEIGHT - 5, hoverUp, accent);
            ButtonSkin.drawOutlined(graphics, downX, rowTop, BUTTON_WIDTH - 1, ROW_HEIGHT - 5, hoverDown, accent);
            graphics.m_280137_(this.f_96547_, "▲", upX + BUTTON_WIDTH / 2, rowTop + 5, 0xFFFFFF);
            graphics.m_280137_(this.f_96547_, "▼", downX + BUTTON_WIDTH / 2, rowTop + 5, 0xFFFFFF);
        }

        if (entries.isEmpty()) {
            graphics.m_280653_(this.f_96547_, Component.m_237115_("gui.fenrelor.history_empty"), this.f_96543_ / 2 + 15, top + 40, style.textColor());
        } else if (maxScroll() > 0) {
            // The scroll track appears only when entries overflow the six rows; it sits 8 px to
            // the right of the down column.
            drawScrollTrack(graphics, downX + BUTTON_WIDTH + 8, top, accent);
        }

        GuiHelper.renderOutline(graphics, backButton, accent);

        RenderSystem.enableBlend();
        graphics.m_280163_(BG_LOCATION, this.f_96543_ / 2 + FRAME_LEFT, this.f_96544_ / 2 + FRAME_TOP, 0, 0, FRAME_WIDTH, FRAME_HEIGHT, FRAME_WIDTH, FRAME_HEIGHT);
        RenderSystem.disableBlend();

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private void drawScrollTrack(GuiGraphics graphics, int x, int top, int accent) {
        int trackHeight = 140;
        graphics.m_280509_(x, top, x + 3, top + trackHeight, 0x80000000);
        int max = maxScroll();
        // Thumb height shrinks as entries grow but never below 12: 10 entries give 140 * 6 / 10 =
        // 84, and at scrollIndex 4 of maxScroll 4 thumbY is top + 56, so the thumb ends at the
        // track bottom. Math.max(1, max) only guards the division, since this is called with
        // maxScroll above zero.
        int thumbHeight = Math.max(12, trackHeight * VISIBLE_ROWS / entries.size());
        int thumbY = top + (trackHeight - thumbHeight) * scrollIndex / Math.max(1, max);
        graphics.m_280509_(x, thumbY, x + 3, thumbY + thumbHeight, accent);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button is handled here; other buttons, and clicks outside the rows or in
        // the gaps between columns, fall through to the superclass.
        if (button == 0) {
            int left = listLeft();
            int top = listTop();
            int upX = upX();
            int downX = downX();

            for (int row = 0; row < VISIBLE_ROWS; row++) {
                int index = scrollIndex + row;
                if (index >= entries.size()) {
                    break;
                }
                int rowTop = top + row * ROW_HEIGHT;
                // Rows are tested by y first, using the row height minus its 2 px gap.
                if (mouseY < rowTop || mouseY >= rowTop + ROW_HEIGHT - 2) {
                    continue;
                }

                PortalHistoryEntry entry = entries.get(index);
                if (mouseX >= upX && mouseX < upX + BUTTON_WIDTH) {
                    // Passes the neighbouring index and leaves the handling of -1 or a position
                    // past the end to PortalHistoryStore; refresh then reloads the order so the
                    // row shows at its new place.
                    PortalHistoryStore.moveToIndex(entry.getId(), index - 1);
                    refresh();
                    return true;
                }
                if (mouseX >= downX && mouseX < downX + BUTTON_WIDTH) {
                    PortalHistoryStore.moveToIndex(entry.getId(), index + 1);
                    refresh();
                    return true;
                }
                if (mouseX >= left && mouseX < upX - 2) {
                    openDetail(entry);
                    return true;
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Each wheel event moves exactly one row whatever its size: a positive delta lowers
        // scrollIndex toward the top and a negative one raises it, clamped to 0..maxScroll. The
        // event is always reported as handled.
        scrollIndex = Mth.m_14045_(scrollIndex - (int) Math.signum(delta), 0, maxScroll());
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    void openDetail(PortalHistoryEntry entry) {
        // Passes this screen as the parent, so the detail screen can refresh it and switch back to
        // it.
        f_96541_.m_91152_(new PortalHistoryDetailScreen(this, entry));
    }

    void onReturnedFromDetail() {
        refresh();
    }
}
