package com.fenrelor.client.mixin;

import com.jdolphin.ricksportalgun.client.screen.SubetherBarrierScreen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Remembers the last code typed for each barrier and restores it when the screen
 * is reopened, so the number does not have to be typed again every time.
 *
 * <p>Only ever <em>pre-fills</em> the field; the player still confirms it.</p>
 */
@Mixin(value = SubetherBarrierScreen.class, remap = false)
public abstract class MixinSubetherBarrierScreen {

    /**
     * Last code typed per barrier, kept in memory for the lifetime of the client.
     */
    private static final Map<String, String> illegalparts$lastCodeByBarrier = new HashMap<>();

    @Shadow
    private EditBox codeBox;

    @Shadow
    private BlockPos pos;

    /**
     * Runs at the end of init, after codeBox has been created.
     */
    @Inject(method = "m_7856_", at = @At("TAIL"))
    private void illegalparts$restoreLastCode(CallbackInfo ci) {
        String lastCode = illegalparts$lastCodeByBarrier.get(illegalparts$barrierKey());
        // Null means nothing is remembered; an empty entry is not restored, so the field keeps its
        // default.
        if (lastCode != null && !lastCode.isEmpty()) {
            codeBox.m_94144_(lastCode);
        }
    }

    /**
     * The last frame before closing holds the final value; clearing the box stores an empty
     * string.
     */
    @Inject(method = "m_88315_", at = @At("TAIL"))
    private void illegalparts$captureCode(GuiGraphics graphics, int mouseX, int mouseY, float partialTick,
                                          CallbackInfo ci) {
        // Read from the box on every frame.
        illegalparts$lastCodeByBarrier.put(illegalparts$barrierKey(), codeBox.m_94155_());
    }

    /**
     * The remembered code belongs to the barrier's position and dimension, not the
     * screen instance.
     */
    private String illegalparts$barrierKey() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // Without a loaded level the dimension part is "?", so such entries are told apart by
        // position only.
        String dimension = level != null ? level.m_46472_().m_135782_().toString() : "?";
        // The key is the dimension id, an "@", then the position's string form.
        return dimension + "@" + pos;
    }
}
