// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    int maxStackSize;
    boolean edible;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
    @Override public Item m_5456_() { return this; }
    /**
     * Gives the namespaced id; Minecraft gives only the path.
     */
    @Override public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(this)); }

    public static class Properties {
        int maxStackSize = 64;
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
    }
}
