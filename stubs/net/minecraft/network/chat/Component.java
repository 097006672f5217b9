// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    ComponentContents m_214077_();

    String getString();

    static MutableComponent m_237115_(String key) { return new MutableComponent(new TranslatableContents(key)); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }

    static MutableComponent m_237119_() { return new MutableComponent(() -> ""); }
}
