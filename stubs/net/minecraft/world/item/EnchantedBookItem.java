// Stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.world.item.enchantment.*;

public class EnchantedBookItem {
    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42690_);
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", instance.f_44947_.id);
        // Stores lvl as an int, whereas Minecraft writes it as a short.
        entry.m_128405_("lvl", instance.f_44948_);
        ListTag stored = new ListTag();
        stored.add(entry);
        book.m_41784_().m_128365_("StoredEnchantments", stored);
        return book;
    }
}
