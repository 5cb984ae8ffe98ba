// Stand-in for Minecraft's Component: plain text; translatable text is looked up in the lang files at once.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(Language.translate(key)); }
}
