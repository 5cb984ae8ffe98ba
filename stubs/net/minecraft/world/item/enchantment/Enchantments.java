// Stand-in.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44977_ = new Enchantment("minecraft:sharpness");
    public static final Enchantment f_44965_ = new Enchantment("minecraft:protection");
    public static final Enchantment f_44986_ = new Enchantment("minecraft:unbreaking");
    public static final Enchantment f_44962_ = new Enchantment("minecraft:mending");
}
