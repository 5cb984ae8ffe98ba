/*
 * Sets up a deferred registry of entity types under the "rohcurrency" namespace with five entries.
 * All five are built from the same EtherTraderEntity constructor and MISC category, with the same
 * 0.6 by 1.8 size and tracking range 8, and differ only by registry name. Each builder lambda runs
 * only when the registry fires, which first needs register(bus) to attach ENTITIES to a bus, so
 * none of the RegistryObject fields can be resolved before then. Because the five types share one
 * class, the class alone cannot make a blacksmith trader behave differently from a chef trader.
 */
package com.example.rohcurrency.init;

import com.example.rohcurrency.world.entity.EtherTraderEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity registration for EtherTraderEntity.
 */
public final class ModEntities {
    private ModEntities() {}

    /**
     * Every RegistryObject below is created from this register, so they stay empty until
     * register(bus) has attached it to the mod event bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "rohcurrency");

    // --- Core trader ---
    public static final RegistryObject<EntityType<EtherTraderEntity>> ETHER_TRADER =
            ENTITIES.register("ether_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_(new ResourceLocation("rohcurrency", "ether_trader").toString())
            );

    // --- Specializations (same entity class) ---
    public static final RegistryObject<EntityType<EtherTraderEntity>> BLACKSMITH_TRADER =
            ENTITIES.register("blacksmith_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_(new ResourceLocation("rohcurrency", "blacksmith_trader").toString())
            );

    /**
     * The last builder call receives the full id string, here "rohcurrency:chef_trader", made from
     * the same namespace and path as the registry name.
     */
    public static final RegistryObject<EntityType<EtherTraderEntity>> CHEF_TRADER =
            ENTITIES.register("chef_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_(new ResourceLocation("rohcurrency", "chef_trader").toString())
            );

    public static final RegistryObject<EntityType<EtherTraderEntity>> ALCHEMIST_TRADER =
            ENTITIES.register("alchemist_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_(new ResourceLocation("rohcurrency", "alchemist_trader").toString())
            );

    public static final RegistryObject<EntityType<EtherTraderEntity>> HERBALIST_TRADER =
            ENTITIES.register("herbalist_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_(new ResourceLocation("rohcurrency", "herbalist_trader").toString())
            );

    /**
     * Attach ENTITIES to the mod event bus before registries are built; the entity types come into
     * being only once that registry event fires.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
