/*
 * Registers one menu type, ether_trader_menu, built through IForgeMenuType from the
 * EtherTraderMenu constructor. The client builds its copy of the menu from whatever the server
 * writes when it opens the menu, such as the kind and offers supplied in
 * RequestOpenTraderMenuC2SPacket. register(bus) has to run before the type resolves.
 */
package com.example.rohcurrency.init;

import com.example.rohcurrency.world.menu.EtherTraderMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Menu registrations.
 * IForgeMenuType.create(...) lets the client build the menu from a FriendlyByteBuf.
 */
public final class ModMenus {
    private ModMenus() {}

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "rohcurrency");

    public static final RegistryObject<MenuType<EtherTraderMenu>> ETHER_TRADER_MENU =
            MENUS.register("ether_trader_menu", () -> IForgeMenuType.create(EtherTraderMenu::new));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
