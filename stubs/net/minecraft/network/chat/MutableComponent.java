// Stand-in.
package net.minecraft.network.chat;

import net.minecraft.*;

public class MutableComponent implements Component {
    private String text;
    public ChatFormatting color;
    MutableComponent(String text) { this.text = text; }
    public MutableComponent m_130940_(ChatFormatting style) { color = style; return this; }
    @Override public String getString() { return text; }
    /**
     * Appends the color name in parentheses, whereas real components print their structure.
     */
    @Override public String toString() { return color == null ? text : text + " (" + color.name().toLowerCase() + ")"; }
}
