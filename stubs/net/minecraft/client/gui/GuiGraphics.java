// Stand-in for GuiGraphics: records the text and items drawn.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
    public List<String> texts = new ArrayList<>();
    public List<ItemStack> items = new ArrayList<>();

    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }
    public int m_280488_(Font font, String text, int x, int y, int color) { texts.add(text); return x + font.m_92895_(text); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { texts.add(text.getString()); }
    public void m_280480_(ItemStack stack, int x, int y) { items.add(stack); }
    /**
     * Fills draw and record nothing here.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
}
