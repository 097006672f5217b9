/*
 * Adds an icon button to the waypoint screen that calls FenreLorInputHandler.openHistory(), and
 * draws an outline around it each frame. The init injection builds the button and keeps it in a
 * field so the render injection can find it. Both use the highlight colour of the screen's current
 * PortalGunStyle, for the button colour and for the outline.
 */
package com.fenrelor.client.mixin;

import com.jdolphin.ricksportalgun.client.screen.AbstractBaseScreen;
import com.jdolphin.ricksportalgun.client.screen.portalgun.WaypointScreen;
import com.jdolphin.ricksportalgun.client.screen.widget.PGImageButton;
import com.jdolphin.ricksportalgun.common.customization.PortalGunStyle;
import com.jdolphin.ricksportalgun.common.util.helper.GuiHelper;
import com.fenrelor.client.FenreLorInputHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a history button to the waypoint screen that opens the history through
 * {@link FenreLorInputHandler#openHistory()}.
 */
@Mixin(value = WaypointScreen.class, remap = false)
public abstract class MixinWaypointScreen extends AbstractBaseScreen {

    /**
     * Icon texture under the fenrelor namespace, drawn at 20 by 20.
     */
    private static final ResourceLocation HISTORY_ICON =
            new ResourceLocation("fenrelor", "textures/gui/sprites/icon/history.png");

    private PGImageButton illegalparts$historyButton;

    /**
     * Exists only because the mixin extends AbstractBaseScreen, which lets the injections call
     * getStyle and use the inherited fields and methods.
     */
    private MixinWaypointScreen() {
        super(Component.m_237119_());
    }

    @Inject(method = "m_7856_", at = @At("TAIL"))
    private void illegalparts$addHistoryButton(CallbackInfo ci) {
        PortalGunStyle style = this.getStyle();
        Component label = Component.m_237115_("screen.fenrelor.history.title");

        // Placement comes from the screen's size fields: with f_96544_ = 240 and f_96543_ = 320
        // the button sits at (252, 26) and is 20 by 20.
        int y = this.f_96544_ / 2 - 94;
        this.illegalparts$historyButton = new PGImageButton(this.f_96543_ / 2 + 92, y, 20, 20, label,
                button -> FenreLorInputHandler.openHistory(),
                20, 20, HISTORY_ICON);
        this.illegalparts$historyButton.setColor(style.highlightColor());
        this.illegalparts$historyButton.setRenderBackground(false);
        GuiHelper.setTooltip(this.illegalparts$historyButton, label);

        // Added only after its colour, background and tooltip are set.
        this.m_142416_(this.illegalparts$historyButton);
    }

    @Inject(method = "m_88315_", at = @At("TAIL"))
    private void illegalparts$outlineHistoryButton(GuiGraphics graphics, int mouseX, int mouseY, float partialTick,
                                                   CallbackInfo ci) {
        // The button's background is turned off; frame it with an outline in the
        // style's highlight colour.
        if (this.illegalparts$historyButton != null) {
            // The field stays null until the init injection has run for this screen, which is why
            // it is checked first.
            GuiHelper.renderOutline(graphics, this.illegalparts$historyButton, this.getStyle().highlightColor());
        }
    }
}
