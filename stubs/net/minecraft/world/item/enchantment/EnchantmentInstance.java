// Stand-in.
package net.minecraft.world.item.enchantment;

public class EnchantmentInstance {
    public Enchantment f_44947_;
    public int f_44948_;
    public EnchantmentInstance(Enchantment enchantment, int level) { f_44947_ = enchantment; f_44948_ = level; }
}
