/*
 * Declares two in-game key mappings in one shared category, each with key code -1 so no key is
 * bound by default; the through-mode handler checks TOGGLE_THROUGH_MODE on every key event.
 */
package com.fenrelor.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class FenreLorKeyBinds {

    /**
     * Translation key that groups both mappings together in the controls screen.
     */
    public static final String CATEGORY = "key.categories.fenrelor";

    public static final KeyMapping TOGGLE_THROUGH_MODE = new KeyMapping(
            "key.fenrelor.toggle",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            -1,
            CATEGORY
    );

    public static final KeyMapping PORTAL_WHEEL = new KeyMapping(
            "key.fenrelor.portal_wheel",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            -1,
            CATEGORY
    );

}
