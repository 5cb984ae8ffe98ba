// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public ItemStack m_41620_(int amount) { ItemStack part = m_41777_(); part.count = Math.min(amount, count); count -= part.count; return part; }
    public int m_41741_() { return m_41720_().maxStackSize; }
    public boolean m_41614_() { return m_41720_().edible; }
    public boolean m_204117_(TagKey<Item> tag) { return tag.members.contains(m_41720_()); }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        // The copy shares this tag, whereas Minecraft gives the copy its own copy of the tag.
        copy.tag = tag;
        return copy;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }

    public Component m_41786_() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(m_41720_());
        return Component.m_237115_("item." + id.m_135827_() + "." + id.m_135815_());
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", m_41720_().toString());
        // Writes Count as an int, whereas Minecraft writes a byte.
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag);
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag");
        return stack;
    }
}
