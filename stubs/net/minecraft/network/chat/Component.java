// Stand-in.
package net.minecraft.network.chat;

import net.minecraft.locale.*;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    /**
     * Translates at creation, unlike real translatable text, which resolves its key later.
     */
    static MutableComponent m_237115_(String key) { return new MutableComponent(Language.translate(key)); }
}
