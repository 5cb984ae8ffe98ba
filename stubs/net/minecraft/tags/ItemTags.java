// Stand-in for Minecraft's ItemTags (members are added by Items).
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_13168_ = new TagKey<>();
}
