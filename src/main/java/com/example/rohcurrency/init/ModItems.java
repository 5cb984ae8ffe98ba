/*
 * Holds the mod's deferred item registry with one plain Item, ether, whose stack size is set to
 * 64. register(bus) has to attach ITEMS to the mod bus before ETHER can be resolved or used.
 */
package com.example.rohcurrency.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Central item registry for the mod.
 * - ETHER: the base currency item.
 */
public final class ModItems {
    private ModItems() {}

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "rohcurrency");

    /** Ether item (stackable ×64). */
    public static final RegistryObject<Item> ETHER =
            ITEMS.register("ether", () -> new Item(new Item.Properties().m_41487_(64)));

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
