// Stand-in.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    public String id;
    Enchantment(String id) { this.id = id; }
}
