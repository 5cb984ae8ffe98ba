package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.init.ModItems;
import com.example.rohcurrency.init.ModMenus;
import com.example.rohcurrency.net.ModNetwork;

import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadTest extends HostTest {
    @Test
    void bootRegistersTheWholeMod() {
        assertSame(ModItems.ETHER.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("rohcurrency:ether")));
        assertEquals(64, new ItemStack(ModItems.ETHER.get()).m_41741_());
        for (var type : List.of(ModEntities.ETHER_TRADER, ModEntities.BLACKSMITH_TRADER, ModEntities.CHEF_TRADER,
                ModEntities.ALCHEMIST_TRADER, ModEntities.HERBALIST_TRADER)) {
            // the Villager preset (speed 0.5), not the fallback set
            assertEquals(0.5, DefaultAttributes.m_22297_(type.get()).m_22245_(Attributes.f_22279_));
            assertNotNull(EntityRenderers.PROVIDERS.get(type.get()));
        }
        assertNotNull(ModMenus.ETHER_TRADER_MENU.get());
        assertEquals("rohcurrency:main", ModNetwork.CHANNEL.name.toString());
        assertEquals(5, ModNetwork.CHANNEL.messages.size());
        assertEquals(1, run(alex, "/ether get"));
        assertEquals(1, run(alex, "/ethertrader herbalist"));
    }
}
