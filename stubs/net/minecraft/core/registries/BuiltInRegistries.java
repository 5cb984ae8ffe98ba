// Stand-in for Minecraft's BuiltInRegistries: the registries the host fills (vanilla items come from Items).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>();
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>();
    public static final Registry<MenuType<?>> f_256818_ = new Registry<>();
}
