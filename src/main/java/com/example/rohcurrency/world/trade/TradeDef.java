package com.example.rohcurrency.world.trade;

import net.minecraft.world.item.ItemStack;

/** One trade of the catalog; datapacks replace or remove trades by its key. */
public sealed interface TradeDef {
    /**
     * Keys are unique across all kinds' default sell trades, and datapack entries match trades by
     * this key.
     */
    String key();

    /** The player buys result; the offer's price is drawn from price. */
    record SellToPlayer(String key, ItemStack result, PriceRange price) implements TradeDef {}

    /** The player sells cost and is paid etherPay for it. */
    record BuyFromPlayer(String key, ItemStack cost, int etherPay) implements TradeDef {}
}
