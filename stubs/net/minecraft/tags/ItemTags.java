// Stand-in.
package net.minecraft.tags;

import net.minecraft.world.item.*;

public class ItemTags {
    /**
     * Members stay empty unless code adds them; no tag data is loaded.
     */
    public static final TagKey<Item> f_13168_ = new TagKey<>();
}
