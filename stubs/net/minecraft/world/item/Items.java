// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class Items {
    public static final Item f_41852_ = reg("air");
    public static final Item f_42398_ = reg("stick");
    public static final Item f_42415_ = reg("diamond");
    public static final Item f_42416_ = reg("iron_ingot");
    public static final Item f_42417_ = reg("gold_ingot");
    public static final Item f_42418_ = reg("netherite_ingot");
    public static final Item f_42454_ = reg("leather");
    public static final Item f_42594_ = reg("cobblestone");
    public static final Item f_42647_ = reg("oak_planks");
    public static final Item f_42700_ = reg("spruce_planks");
    public static final Item f_42404_ = reg("wheat_seeds");
    public static final Item f_42733_ = reg("beetroot_seeds");
    public static final Item f_42577_ = reg("pumpkin_seeds");
    public static final Item f_42578_ = reg("melon_seeds");
    public static final Item f_271133_ = reg("torchflower_seeds");
    public static final Item f_276594_ = reg("pitcher_pod");
    public static final Item f_42588_ = reg("nether_wart");
    public static final Item f_42533_ = reg("cocoa_beans");
    public static final Item f_42690_ = unstackable("enchanted_book");
    public static final Item f_42589_ = unstackable("potion");
    public static final Item f_42738_ = reg("tipped_arrow");
    public static final Item f_42422_ = unstackable("wooden_pickaxe");
    public static final Item f_42383_ = unstackable("iron_sword");
    public static final Item f_42385_ = unstackable("iron_pickaxe");
    public static final Item f_42386_ = unstackable("iron_axe");
    public static final Item f_42388_ = unstackable("diamond_sword");
    public static final Item f_42468_ = unstackable("iron_helmet");
    public static final Item f_42469_ = unstackable("iron_chestplate");
    public static final Item f_42470_ = unstackable("iron_leggings");
    public static final Item f_42471_ = unstackable("iron_boots");
    public static final Item f_42464_ = unstackable("chainmail_helmet");
    public static final Item f_42406_ = food("bread");
    public static final Item f_42410_ = food("apple");
    public static final Item f_42580_ = food("cooked_beef");
    public static final Item f_42582_ = food("cooked_chicken");
    public static final Item f_42674_ = food("baked_potato");
    public static final Item f_42677_ = food("golden_carrot");
    public static final Item f_42687_ = food("pumpkin_pie");
    public static final Item f_42572_ = food("cookie");
    public static final Item f_42405_ = reg("wheat");
    public static final Item f_42500_ = reg("bone");
    public static final Item f_42413_ = reg("coal");

    static {
        ItemTags.f_13168_.members.add(f_42647_);
        ItemTags.f_13168_.members.add(f_42700_);
    }

    private static Item reg(String id) { return reg(id, 64, false); }
    private static Item food(String id) { return reg(id, 64, true); }
    private static Item unstackable(String id) { return reg(id, 1, false); }

    /**
     * Items here carry only a stack size and an edible flag, unlike Minecraft, where foods have
     * nutrition values and tools have durability.
     */
    private static Item reg(String id, int stackSize, boolean food) {
        Item item = new Item(new Item.Properties().m_41487_(stackSize));
        item.edible = food;
        return BuiltInRegistries.f_257033_.register(new ResourceLocation(id), item);
    }
}
