// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    public int key;
    private boolean down;
    private int clickCount;

    /**
     * Keeps only the key; Minecraft also stores the name and category.
     */
    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int key, String category) { this.key = key; }

    public boolean m_90857_() { return down; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    void setDown(boolean down) {
        if (down) clickCount++;
        this.down = down;
    }
}
