package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.world.EtherTraderVillageSavedData;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TradeCatalog;
import com.example.rohcurrency.world.trade.TradeDef;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class EtherTraderTest extends HostTest {
    private static List<CompoundTag> saved(List<EtherTraderMenu.Offer> offers) {
        return offers.stream().map(o -> { CompoundTag t = o.stack().m_41739_(new CompoundTag()); t.m_128405_("Price", o.price()); return t; }).toList();
    }

    @Test
    void commandSpawnsACentredTraderOfTheKind() throws Exception {
        alex.m_7678_(10.7, 64, -3.2, 0, 0);
        EtherTraderEntity chef = spawn("chef");
        assertEquals("Spawned Chef Trader.", last(alex));
        assertEquals(TraderKind.CHEF, chef.getTraderKind());
        assertEquals(10.5, chef.m_20182_().f_82479_);
        assertEquals(-3.5, chef.m_20182_().f_82481_);
        List<EtherTraderMenu.Offer> offers = chef.getFixedOffers(level);
        assertEquals(EtherTraderMenu.MAX_OFFERS, offers.size());
        for (EtherTraderMenu.Offer o : offers) {
            TradeDef.SellToPlayer def = TradeCatalog.sellPoolFor(TraderKind.CHEF).stream()
                    .filter(d -> d.result().m_41720_() == o.stack().m_41720_()).findFirst().orElseThrow();
            assertTrue(o.price() >= def.price().min() && o.price() <= def.price().max());
        }
        assertEquals(TraderKind.BLACKSMITH, spawn("").getTraderKind());
        assertEquals(0, run(server.join("Steve", 0), "/ethertrader"));
    }

    @Test
    void kindAndOffersSurviveSaveAndLoad() {
        EtherTraderEntity trader = ModEntities.ETHER_TRADER.get().m_20615_(level);
        trader.setTraderKind(TraderKind.ALCHEMIST);
        List<EtherTraderMenu.Offer> offers = trader.getFixedOffers(level);
        CompoundTag tag = trader.m_20240_(new CompoundTag());
        EtherTraderEntity loaded = ModEntities.ETHER_TRADER.get().m_20615_(level);
        loaded.m_20258_(tag);
        assertEquals(TraderKind.ALCHEMIST, loaded.getTraderKind());
        assertEquals(saved(offers), saved(loaded.getFixedOffers(level)));
    }

    @Test
    void eachVillageGetsOneTraderOfEachKindOnce() throws Exception {
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        alex.m_7678_(3, 64, 3, 0, 0);
        for (int i = 0; i < 200; i++) server.tick();
        assertTrue(traders().isEmpty());

        BlockPos bell = new BlockPos(0, 64, 0);
        level.m_46597_(bell, Blocks.f_50680_.m_49966_());
        for (int i = 0; i < 200; i++) server.tick();
        Set<TraderKind> kinds = EnumSet.noneOf(TraderKind.class);
        for (EtherTraderEntity t : traders()) {
            kinds.add(t.getTraderKind());
            assertEquals(bell, t.m_21534_());
            assertEquals(40, t.m_21535_());
            assertEquals(64, t.m_20183_().m_123342_());
        }
        assertEquals(EnumSet.allOf(TraderKind.class), kinds);
        assertEquals(4, traders().size());
        for (int i = 0; i < 400; i++) server.tick();
        assertEquals(4, traders().size());

        server.save();
        MinecraftServer restarted = new MinecraftServer(dir.toFile());
        assertTrue(EtherTraderVillageSavedData.get(restarted.overworld).allKindsSpawned(bell.m_121878_()));
    }

    @Test
    void playerWhoHurtsATraderIsTargetedByNearbyGolems() {
        EtherTraderEntity trader = spawn("alchemist");
        IronGolem near = EntityType.f_20460_.m_20615_(level), far = EntityType.f_20460_.m_20615_(level);
        near.m_7678_(20, 64, 0, 0, 0);
        far.m_7678_(40, 64, 0, 0, 0);
        level.m_7967_(near);
        level.m_7967_(far);
        trader.m_6469_(new DamageSource(far), 1);
        assertNull(near.m_5448_());
        trader.m_6469_(new DamageSource(alex), 1);
        assertSame(alex, near.m_5448_());
        assertTrue(near.m_5912_());
        assertNull(far.m_5448_());
    }
}
