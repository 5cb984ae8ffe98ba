/*
 * Exercises traders on a running server. The tests cover spawning by command and the NBT
 * round-trip of kind and offers, one trader per kind per village near a bell, golems turning on a
 * player who hurts a trader, the default sell pools split by kind, and datapack files that
 * replace, remove and add trades for one kind.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.world.EtherTraderVillageSavedData;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class EtherTraderTest extends HostTest {
    /**
     * Turns offers into tags made of the item's saved form plus a Price int, so two offer lists
     * compare by content rather than by identity.
     */
    private static List<CompoundTag> saved(List<EtherTraderMenu.Offer> offers) {
        return offers.stream().map(o -> { CompoundTag t = o.stack().m_41739_(new CompoundTag()); t.m_128405_("Price", o.price()); return t; }).toList();
    }

    @Test
    void commandSpawnsACentredTraderWhoseKindAndOffersAreSaved() {
        // The player stands at 10.7, -3.2, and the trader is expected at that block's centre, 10.5
        // and -3.5, because the floor of -3.2 is -4.
        alex.m_7678_(10.7, 64, -3.2, 0, 0);
        EtherTraderEntity chef = spawn("chef");
        assertEquals("Spawned Chef Trader.", last(alex));
        assertEquals(10.5, chef.m_20182_().f_82479_);
        assertEquals(-3.5, chef.m_20182_().f_82481_);
        assertEquals(EtherTraderMenu.MAX_OFFERS, chef.getFixedOffers(level).size());
        for (EtherTraderMenu.Offer o : chef.getFixedOffers(level)) {
            // Each offer must match a chef pool def by item, and its price must lie within that
            // def's inclusive range.
            assertTrue(TradeCatalog.sellPoolFor(TraderKind.CHEF).stream().anyMatch(d -> d.result().m_41720_() == o.stack().m_41720_()
                    && o.price() >= d.price().min() && o.price() <= d.price().max()));
        }
        EtherTraderEntity loaded = ModEntities.ETHER_TRADER.get().m_20615_(level);
        // A plain ETHER_TRADER loaded from the chef's tag must come back as a chef with identical
        // offers, so the saved data wins over the kind implied by its type.
        loaded.m_20258_(chef.m_20240_(new CompoundTag()));
        assertEquals(TraderKind.CHEF, loaded.getTraderKind());
        assertEquals(saved(chef.getFixedOffers(level)), saved(loaded.getFixedOffers(level)));
        // An empty kind argument gives the blacksmith default.
        assertEquals(TraderKind.BLACKSMITH, spawn("").getTraderKind());
    }

    @Test
    void eachVillageGetsOneTraderOfEachKindOnce() throws Exception {
        // Lays a 25 by 25 floor at y 63 around the origin to stand on.
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        alex.m_7678_(3, 64, 3, 0, 0);
        for (int i = 0; i < 200; i++) server.tick();
        // With no bell present, 200 ticks spawn no traders.
        assertTrue(traders().isEmpty());

        BlockPos bell = new BlockPos(0, 64, 0);
        level.m_46597_(bell, Blocks.f_50680_.m_49966_());
        for (int i = 0; i < 200; i++) server.tick();
        Set<TraderKind> kinds = EnumSet.noneOf(TraderKind.class);
        for (EtherTraderEntity t : traders()) {
            kinds.add(t.getTraderKind());
            // Each trader must be restricted around the bell with radius 40.
            assertEquals(bell, t.m_21534_());
            assertEquals(40, t.m_21535_());
        }
        // Four traders covering every kind are expected after the bell appears.
        assertEquals(4, traders().size());
        assertEquals(EnumSet.allOf(TraderKind.class), kinds);
        // 400 more ticks must not add traders, because the village is already recorded.
        for (int i = 0; i < 400; i++) server.tick();
        assertEquals(4, traders().size());

        server.save();
        // A new server on the same directory must find the village complete, keyed by the bell's
        // packed position.
        assertTrue(EtherTraderVillageSavedData.get(new MinecraftServer(dir.toFile()).overworld).allKindsSpawned(bell.m_121878_()));
    }

    @Test
    void playerWhoHurtsATraderIsTargetedByNearbyGolems() {
        EtherTraderEntity trader = spawn("alchemist");
        IronGolem near = EntityType.f_20460_.m_20615_(level), far = EntityType.f_20460_.m_20615_(level);
        near.m_7678_(20, 64, 0, 0, 0);
        far.m_7678_(40, 64, 0, 0, 0);
        level.m_7967_(near);
        level.m_7967_(far);
        // Damage from a golem must not turn the near golem hostile. Damage from the player makes
        // the golem 20 blocks away target the player, while the one 40 blocks away stays idle.
        trader.m_6469_(new DamageSource(far), 1);
        assertNull(near.m_5448_());
        trader.m_6469_(new DamageSource(alex), 1);
        assertSame(alex, near.m_5448_());
        assertNull(far.m_5448_());
    }

    private static List<String> keys(List<? extends TradeDef> defs) { return defs.stream().map(TradeDef::key).toList(); }

    @Test
    void eachKindsDefaultPoolHoldsOnlyItsGoods() {
        Set<String> seen = new HashSet<>();
        // seen.add returns false on a repeated key, so no sell key may appear in two kinds' pools.
        for (TraderKind kind : TraderKind.values()) for (String key : keys(TradeCatalog.sellPoolFor(kind))) assertTrue(seen.add(key), key);
        // The number of defaults minus the shared buy list must equal the number of distinct sell
        // keys, so every sell default lands in some kind's pool.
        assertEquals(TradeCatalog.buildDefaults().size() - TradeCatalog.buyPoolFor(TraderKind.CHEF).size(), seen.size());
        assertTrue(keys(TradeCatalog.sellPoolFor(TraderKind.BLACKSMITH)).contains("tipped_arrow_poison"));
        // Every chef result must be edible.
        assertTrue(TradeCatalog.sellPoolFor(TraderKind.CHEF).stream().allMatch(d -> d.result().m_41614_()));
        assertTrue(keys(TradeCatalog.sellPoolFor(TraderKind.ALCHEMIST)).contains("enchanted_book_mending"));
    }

    @Test
    void datapackReplacesRemovesAndAddsForItsKindOnly() throws Exception {
        Path trades = Files.createDirectories(dir.resolve("datapacks/pack/data/test/trades"));
        // a.json replaces chef's trades: bread is priced 5..7, two more sell entries (ghost and
        // typo) are listed, and the buy list becomes wheat, bone and sticks.
        Files.writeString(trades.resolve("a.json"), """
                {"kind": "chef", "replace": true,
                 "sell": [{"id": "bread", "item": "minecraft:bread", "count": 2, "price": {"min": 5, "max": 7}},
                          {"id": "ghost", "item": "minecraft:no_such_item", "price": {"min": 1, "max": 2}},
                          {"id": "typo", "item": "Minecraft:Bread", "price": {"min": 1, "max": 2}}],
                 "buy": [{"id": "wheat", "item": "minecraft:wheat", "price": 3}, {"id": "bone", "item": "minecraft:bone", "price": 1},
                         {"id": "sticks", "item": "minecraft:stick", "count": 4, "price": 8}]}""");
        // b.json names the kind in upper case, removes wheat, adds apple, and redefines bread with
        // min 9 above max 4.
        Files.writeString(trades.resolve("b.json"), """
                {"kind": "CHEF", "remove": ["wheat"],
                 "sell": [{"id": "apple", "item": "minecraft:apple", "price": {"min": 1, "max": 1}},
                          {"id": "bread", "item": "minecraft:bread", "price": {"min": 9, "max": 4}}]}""");
        // A kind name that matches no TraderKind is expected to change no pool.
        Files.writeString(trades.resolve("c.json"), "{\"kind\": \"wizard\"}");
        server = new MinecraftServer(dir.toFile());

        // The pool order is bread then apple: ghost and typo are absent, and bread keeps its first
        // position after being redefined.
        assertEquals(List.of("bread", "apple"), keys(TradeCatalog.sellPoolFor(TraderKind.CHEF)));
        // Removing wheat leaves bone and sticks in their original order.
        assertEquals(List.of("bone", "sticks"), keys(TradeCatalog.buyPoolFor(TraderKind.CHEF)));
        new EtherTraderMenu(0, alex.m_150109_());
        // Four items of this kind must sell for 8 under the overridden buy list.
        assertEquals(8, EtherTraderMenu.sellValueOf(new ItemStack(Items.f_42398_, 4)));
        // The blacksmith pool is untouched, because the overrides apply to chef only.
        assertTrue(keys(TradeCatalog.sellPoolFor(TraderKind.BLACKSMITH)).contains("iron_sword"));

        var offers = ModEntities.CHEF_TRADER.get().m_20615_(server.overworld).getFixedOffers(server.overworld);
        assertEquals(2, offers.size());
        // A pool of two yields two offers. Bread's reversed range 9..4 rolls 9, and apple's fixed
        // range 1..1 rolls 1.
        assertTrue(offers.stream().allMatch(o -> o.price() == (o.stack().m_41720_() == Items.f_42406_ ? 9 : 1)));
    }
}
