// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    public ChatFormatting color;

    MutableComponent(ComponentContents contents) { this.contents = contents; }

    /**
     * Keeps only the last format; Minecraft merges each format into the style.
     */
    public MutableComponent m_130940_(ChatFormatting format) { color = format; return this; }

    @Override
    public ComponentContents m_214077_() { return contents; }

    @Override
    public String getString() { return contents.text(); }
}
