/*
 * Wires the mod together at load time. The constructor hands the mod event bus to the item, entity
 * and menu registries and sets up the network channel. The nested Forge-bus subscriber adds the
 * mod's commands, a trade-data reload listener, and a balance sync for each player who logs in.
 */
package com.example.rohcurrency;

import com.example.rohcurrency.command.ModCommands;
import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.init.ModItems;
import com.example.rohcurrency.init.ModMenus;
import com.example.rohcurrency.net.EtherWalletUtil;
import com.example.rohcurrency.net.ModNetwork;
import com.example.rohcurrency.world.trade.TradeDataReloadListener;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Mod entry point: registers items, entities and menus on the mod bus and the network channel. */
@Mod("rohcurrency")
public final class ROHCurrency {

    public ROHCurrency() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(bus);
        ModEntities.register(bus);
        ModMenus.register(bus);
        // The network setup takes no event bus, unlike the three registries before it.
        ModNetwork.register();
    }

    /** Forge-bus hooks: commands, the trade reload listener, and the wallet sync at login. */
    @Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class ForgeEvents {
        private ForgeEvents() {}

        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            ModCommands.register(event.getDispatcher());
        }

        @SubscribeEvent
        public static void onAddReloadListeners(AddReloadListenerEvent event) {
            // Each reload event gets a fresh listener instance rather than a shared one.
            event.addListener(new TradeDataReloadListener());
        }

        @SubscribeEvent
        public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
            // Only server-side players are synced. The balance sent here is what the trade
            // screen's Ether line shows until the next sync arrives.
            if (event.getEntity() instanceof ServerPlayer sp) EtherWalletUtil.sync(sp);
        }
    }
}
