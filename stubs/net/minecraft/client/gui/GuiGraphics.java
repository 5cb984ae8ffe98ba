// Stand-in for Minecraft's GuiGraphics: records the text and items drawn, so a test can read what a screen shows.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();

    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }
    public int m_280488_(Font font, String text, int x, int y, int color) { texts.add(text); return x + font.m_92895_(text); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { texts.add(text.getString()); }
    public void m_280480_(ItemStack stack, int x, int y) { items.add(stack); }
    public void m_280370_(Font font, ItemStack stack, int x, int y) {}
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
}
