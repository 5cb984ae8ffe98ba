/*
 * Binds client-only visuals on the mod bus. The trade menu type is bound to EtherTraderScreen, and
 * all five trader entity types share one villager-style renderer.
 */
package com.example.rohcurrency.client;

import com.example.rohcurrency.client.screen.EtherTraderScreen;
import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.init.ModMenus;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Client-only registrations: the trade screen and the villager renderer for the five traders. */
@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    private ClientSetup() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // MenuScreens is not thread-safe, so the registration runs on the main thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.ETHER_TRADER_MENU.get(), EtherTraderScreen::new));
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // A trader type left out of this list gets no renderer from this method.
        for (var type : List.of(ModEntities.ETHER_TRADER, ModEntities.BLACKSMITH_TRADER, ModEntities.CHEF_TRADER,
                ModEntities.ALCHEMIST_TRADER, ModEntities.HERBALIST_TRADER)) {
            // The constructor reference acts as the renderer factory, so each type gets its own
            // renderer built from the event's context.
            event.registerEntityRenderer(type.get(), EtherTraderRenderer::new);
        }
    }
}
