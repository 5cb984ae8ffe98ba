// Stand-in.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion f_43623_ = new Potion("minecraft:healing");
    public static final Potion f_43612_ = new Potion("minecraft:swiftness");
    public static final Potion f_43590_ = new Potion("minecraft:strength");
    public static final Potion f_43587_ = new Potion("minecraft:regeneration");
    public static final Potion f_43584_ = new Potion("minecraft:poison");
}
