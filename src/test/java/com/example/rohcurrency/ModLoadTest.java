/*
 * Checks that booting registers the mod's item, trader entity types with their attributes and
 * renderers, the menu and the network channel. It also checks that crafting a vanilla tool, weapon
 * or armour piece is undone with a refund. The craft helper copies the way a crafted result
 * already sits in the inventory before it posts the crafting event. The last test also covers a
 * result held on the cursor.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.init.*;
import com.example.rohcurrency.net.ModNetwork;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadTest extends HostTest {
    @Test
    void bootRegistersTheWholeMod() {
        assertSame(ModItems.ETHER.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("rohcurrency:ether")));
        assertEquals(64, new ItemStack(ModItems.ETHER.get()).m_41741_());
        for (var type : List.of(ModEntities.ETHER_TRADER, ModEntities.BLACKSMITH_TRADER, ModEntities.CHEF_TRADER,
                ModEntities.ALCHEMIST_TRADER, ModEntities.HERBALIST_TRADER)) {
            assertEquals(0.5, DefaultAttributes.m_22297_(type.get()).m_22245_(Attributes.f_22279_)); // the Villager set
            assertNotNull(EntityRenderers.PROVIDERS.get(type.get()));
        }
        assertNotNull(ModMenus.ETHER_TRADER_MENU.get());
        assertEquals("rohcurrency:main", ModNetwork.CHANNEL.name.toString());
        // Five message types are registered; adding or removing a packet changes this count.
        assertEquals(5, ModNetwork.CHANNEL.messages.size());
    }

    /**
     * The copy goes into the inventory before the event, so the handler must find and remove it
     * there.
     */
    private void craft(Item item) {
        ItemStack result = new ItemStack(item);
        alex.m_150109_().m_36054_(result.m_41777_()); // shift-click: already in the inventory
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(alex, result, null));
    }

    @Test
    void vanillaGearIsTakenBackAndRefunded() {
        // The crafted f_42383_ is taken away and refunded as 2 of f_42416_ and 1 of f_42398_, and
        // the newest chat line is a red warning.
        craft(Items.f_42383_);
        assertEquals(0, count(alex, Items.f_42383_));
        assertEquals(2, count(alex, Items.f_42416_));
        assertEquals(1, count(alex, Items.f_42398_));
        MutableComponent msg = (MutableComponent) alex.chat.get(alex.chat.size() - 1);
        assertTrue(msg.getString().startsWith("Vanilla tools, weapons and armour can't be crafted"));
        assertEquals(ChatFormatting.RED, msg.color);
        // f_42469_ refunds 8 more f_42416_: the 2 from before plus 8 make 10.
        craft(Items.f_42469_);
        assertEquals(10, count(alex, Items.f_42416_));

        // With 1 held beforehand, the count of 4 means 3 were refunded.
        alex.m_150109_().m_36054_(new ItemStack(Items.f_42700_));
        craft(Items.f_42422_);
        assertEquals(4, count(alex, Items.f_42700_)); // refunded in the planks held
        assertEquals(0, count(alex, Items.f_42422_));
        // f_42464_ is not taken back, so the crafted one stays.
        craft(Items.f_42464_);
        assertEquals(1, count(alex, Items.f_42464_));

        // The click case posts the cursor stack itself, and the cursor is then replaced before the
        // shift-click case. The final count of 2, the held one plus the one craft adds, means
        // neither case removes an inventory copy while a matching result is on the cursor.
        alex.m_150109_().m_36054_(new ItemStack(Items.f_42383_)); // one held
        alex.f_36096_.carried = new ItemStack(Items.f_42383_); // a click: result on the cursor
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(alex, alex.f_36096_.carried, null));
        alex.f_36096_.carried = new ItemStack(Items.f_42383_); // shift-click, one on the cursor
        craft(Items.f_42383_);
        assertEquals(2, count(alex, Items.f_42383_));
    }
}
