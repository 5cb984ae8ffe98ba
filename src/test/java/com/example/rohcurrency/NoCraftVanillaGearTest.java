package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class NoCraftVanillaGearTest extends HostTest {
    private void craft(ItemStack result) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(alex, result, null)); }

    @Test
    void vanillaGearIsTakenBackAndRefunded() {
        // shift-click craft: the sword already went to the inventory
        ItemStack sword = new ItemStack(Items.f_42383_);
        alex.m_150109_().m_36054_(sword.m_41777_());
        craft(sword);
        assertEquals(0, count(alex, Items.f_42383_));
        assertEquals(2, count(alex, Items.f_42416_));
        assertEquals(1, count(alex, Items.f_42398_));
        MutableComponent msg = (MutableComponent) alex.chat.get(alex.chat.size() - 1);
        assertTrue(msg.getString().startsWith("Vanilla tools, weapons and armour can't be crafted"));
        assertEquals(ChatFormatting.RED, msg.color);

        // armour taken from the cursor
        ItemStack chestplate = new ItemStack(Items.f_42469_);
        alex.f_36096_.m_142503_(chestplate);
        craft(chestplate);
        assertTrue(alex.f_36096_.m_142621_().m_41619_());
        assertEquals(10, count(alex, Items.f_42416_));

        // a wooden tool is refunded in the planks the player holds
        alex.m_150109_().m_36054_(new ItemStack(Items.f_42700_));
        craft(new ItemStack(Items.f_42422_));
        assertEquals(4, count(alex, Items.f_42700_));
        assertEquals(0, count(alex, Items.f_42647_));
        assertEquals(3, count(alex, Items.f_42398_));

        int messages = alex.chat.size();
        ItemStack helmet = new ItemStack(Items.f_42464_);
        craft(helmet);
        assertEquals(1, helmet.m_41613_());
        assertEquals(messages, alex.chat.size());
    }
}
