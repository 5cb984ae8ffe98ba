// Stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerEvent extends Event {
    private Player player;
    public PlayerEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }

    public static class ItemCraftedEvent extends PlayerEvent {
        private ItemStack crafting;
        /**
         * Drops craftMatrix, so unlike Forge's event there is no getInventory.
         */
        public ItemCraftedEvent(Player player, ItemStack crafting, Container craftMatrix) { super(player); this.crafting = crafting; }
        public ItemStack getCrafting() { return crafting; }
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { super(player); }
    }
}
