/*
 * Gives the five trader entity types their default attributes when the attribute-creation event
 * fires on the mod bus. The villager preset is built once and shared. If anything in that block
 * throws, every type is given a fallback built from the generic mob attributes with two values
 * fixed.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.init.ModEntities;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Вешает дефолтные атрибуты для всех наших трейдеров:
 * пресет Villager, а при ошибке — минимальный запасной набор.
 */
@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEntityAttributes {

    private ModEntityAttributes() {}

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        try {
            // Базовый пресет атрибутов жителя
            AttributeSupplier supplier = Villager.m_35503_().m_22265_();

            // Регистрируем пресет для каждого entity-type
            event.put(ModEntities.ETHER_TRADER.get(), supplier);
            // The same supplier instance goes to every type, so all traders start with identical
            // base attributes.
            event.put(ModEntities.BLACKSMITH_TRADER.get(), supplier);
            event.put(ModEntities.CHEF_TRADER.get(),       supplier);
            event.put(ModEntities.ALCHEMIST_TRADER.get(),  supplier);
            event.put(ModEntities.HERBALIST_TRADER.get(),  supplier);

        } catch (Throwable ex) {
            // Запасной минимальный набор атрибутов
            AttributeSupplier fallback = Mob.m_21552_()
                    .m_22268_(Attributes.f_22276_, 100.0)
                    .m_22268_(Attributes.f_22279_, 0.1)
                    .m_22265_();

            // The catch takes any Throwable, including one thrown midway through the puts above,
            // and then registers the fallback for all five types, each with the two attributes
            // fixed at 100.0 and 0.1.
            event.put(ModEntities.ETHER_TRADER.get(), fallback);
            event.put(ModEntities.BLACKSMITH_TRADER.get(), fallback);
            event.put(ModEntities.CHEF_TRADER.get(),       fallback);
            event.put(ModEntities.ALCHEMIST_TRADER.get(),  fallback);
            event.put(ModEntities.HERBALIST_TRADER.get(),  fallback);
        }
    }
}
