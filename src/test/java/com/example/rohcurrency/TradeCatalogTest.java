package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TradeCatalog;
import com.example.rohcurrency.world.trade.TradeDef;
import com.example.rohcurrency.world.trade.TraderKind;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class TradeCatalogTest extends HostTest {
    private static List<String> keys(List<? extends TradeDef> defs) { return defs.stream().map(TradeDef::key).toList(); }

    @Test
    void eachKindsDefaultPoolHoldsOnlyItsGoods() {
        Set<String> seen = new HashSet<>();
        for (TraderKind kind : TraderKind.values()) {
            for (String key : keys(TradeCatalog.sellPoolFor(kind))) assertTrue(seen.add(key), key + " is in two pools");
            assertEquals(12, TradeCatalog.buyPoolFor(kind).size());
        }
        assertEquals(keys(TradeCatalog.buildDefaults().stream().filter(d -> d instanceof TradeDef.SellToPlayer).toList()).size(), seen.size());
        assertTrue(keys(TradeCatalog.sellPoolFor(TraderKind.BLACKSMITH)).containsAll(List.of("iron_sword", "iron_boots", "tipped_arrow_poison")));
        assertTrue(TradeCatalog.sellPoolFor(TraderKind.CHEF).stream().allMatch(d -> d.result().m_41614_()));
        assertTrue(keys(TradeCatalog.sellPoolFor(TraderKind.ALCHEMIST)).containsAll(List.of("potion_healing", "enchanted_book_mending")));
        assertTrue(keys(TradeCatalog.sellPoolFor(TraderKind.HERBALIST)).containsAll(List.of("wheat_seeds", "pitcher_pod", "sugar_cane")));
    }

    @Test
    void datapackReplacesRemovesAndAddsForItsKindOnly() throws Exception {
        Path trades = Files.createDirectories(dir.resolve("datapacks/pack/data/test/trades"));
        Files.writeString(trades.resolve("a.json"), """
                {"kind": "chef", "replace": true,
                 "sell": [{"id": "bread", "item": "minecraft:bread", "count": 2, "price": {"min": 5, "max": 7}},
                          {"id": "ghost", "item": "minecraft:no_such_item", "price": {"min": 1, "max": 2}}],
                 "buy": [{"id": "wheat", "item": "minecraft:wheat", "price": 3}, {"id": "bone", "item": "minecraft:bone", "price": 1}]}""");
        Files.writeString(trades.resolve("b.json"), """
                {"kind": "CHEF", "remove": ["wheat"],
                 "sell": [{"id": "apple", "item": "minecraft:apple", "price": {"min": 1, "max": 1}},
                          {"id": "bread", "item": "minecraft:bread", "price": {"min": 9, "max": 4}}]}""");
        Files.writeString(trades.resolve("c.json"), "{\"kind\": \"wizard\"}");
        server = new MinecraftServer(dir.toFile());

        List<TradeDef.SellToPlayer> chef = TradeCatalog.sellPoolFor(TraderKind.CHEF);
        assertEquals(List.of("bread", "apple"), keys(chef));
        assertEquals(1, chef.get(0).result().m_41613_());
        assertEquals(9, chef.get(0).price().max());
        assertEquals(List.of("bone"), keys(TradeCatalog.buyPoolFor(TraderKind.CHEF)));
        assertTrue(keys(TradeCatalog.sellPoolFor(TraderKind.BLACKSMITH)).contains("iron_sword"));

        var trader = ModEntities.CHEF_TRADER.get().m_20615_(server.overworld);
        List<EtherTraderMenu.Offer> offers = trader.getFixedOffers(server.overworld);
        assertEquals(2, offers.size());
        assertTrue(offers.stream().allMatch(o -> o.stack().m_41720_() == Items.f_42406_ ? o.price() == 9 : o.price() == 1));
    }
}
