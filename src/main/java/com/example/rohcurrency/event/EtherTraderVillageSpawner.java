/*
 * For each server player in one dimension, roughly once every 200 ticks, it finds the nearest
 * point of interest of the type the code treats as the village bell within 96 blocks. It then
 * makes sure each TraderKind has a trader there. Progress is kept in EtherTraderVillageSavedData,
 * keyed by the bell's packed position, so a kind once marked is not spawned again for that bell.
 * Traders already within 48 blocks of the bell are recorded first. Each missing kind then gets a
 * spot from findSpawnPosNearBell, preset offers and a home restriction, and is marked only if it
 * is actually added.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.world.EtherTraderVillageSavedData;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency")
public final class EtherTraderVillageSpawner {

    private static final int CHECK_INTERVAL_TICKS = 200;
    private static final int SEARCH_RADIUS = 96;
    private static final int EXISTING_CHECK_RADIUS = 48;
    private static final int SPAWN_TRIES = 24;

    // Радиус привязки трейдеров к колоколу
    private static final int RESTRICT_RADIUS = 40;

    private static final int[][] BASE_OFFSETS = new int[][]{{7,0},{0,7},{-7,0},{0,-7}};

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;
        if (!(sp.m_9236_() instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return;

        // Adding the player's entity id staggers players across ticks; for example, game time 1000
        // with id 7 gives 1007, which is skipped, and each player passes at its own phase once per
        // 200 ticks.
        long now = level.m_46467_() + sp.m_19879_();
        if ((now % CHECK_INTERVAL_TICKS) != 0) return;

        BlockPos here = sp.m_20183_();

        PoiManager poi = level.m_8904_();
        // Loads point-of-interest data in the search radius first, so the following search also
        // covers sections that were not loaded yet.
        poi.m_27056_(level, here, SEARCH_RADIUS);

        Optional<BlockPos> optBell = poi.m_27192_(
                holder -> holder.m_203565_(PoiTypes.f_218061_),
                here, SEARCH_RADIUS, PoiManager.Occupancy.ANY
        );
        if (optBell.isEmpty()) return;

        BlockPos bellPos = optBell.get();
        // The bell's packed block position serves as the village id, so two bells count as two
        // separate villages.
        long villageId = bellPos.m_121878_();
        EtherTraderVillageSavedData data = EtherTraderVillageSavedData.get(level);

        // Отмечаем уже стоящих рядом трейдеров
        List<EtherTraderEntity> existing = level.m_45976_(
                EtherTraderEntity.class, new AABB(bellPos).m_82400_(EXISTING_CHECK_RADIUS)
        );
        if (!existing.isEmpty()) {
            for (EtherTraderEntity t : existing) {
                data.markKindSpawned(villageId, t.getTraderKind());
            }
        }
        // Stops early once every kind is marked, which avoids the per-kind search below.
        if (data.allKindsSpawned(villageId)) return;

        RandomSource random = level.m_213780_();

        for (TraderKind kind : TraderKind.values()) {
            if (data.isKindSpawned(villageId, kind)) continue;

            boolean existsKind = !level.m_6443_(
                    EtherTraderEntity.class, new AABB(bellPos).m_82400_(EXISTING_CHECK_RADIUS),
                    t -> t.getTraderKind() == kind
            ).isEmpty();
            if (existsKind) { data.markKindSpawned(villageId, kind); continue; }

            // A null position means all 48 candidate spots failed, so this kind is retried on a
            // later check.
            BlockPos spawnPos = findSpawnPosNearBell(level, bellPos, kind, random);
            if (spawnPos == null) continue;

            EtherTraderEntity trader = createTraderForKind(kind, level);
            if (trader == null) continue;

            trader.setTraderKind(kind);
            trader.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
                    random.m_188501_() * 360.0F, 0.0F);

            // Makes the trader persistent and restricts it to 40 blocks around the bell, so it
            // stays near the village it was spawned for.
            trader.m_21530_();
            trader.m_21446_(bellPos, RESTRICT_RADIUS); // сразу ограничиваем зоной

            trader.ensureFixedOffers(level); // пред-генерация офферов

            // The kind is marked only after the trader is actually added; if this check fails, no
            // mark is written and a later pass tries again.
            if (level.m_45786_(trader)) {
                level.m_7967_(trader);
                data.markKindSpawned(villageId, kind);
            }
        }
    }

    private static EtherTraderEntity createTraderForKind(TraderKind kind, ServerLevel level) {
        return switch (kind) {
            case CHEF       -> ModEntities.CHEF_TRADER.get().m_20615_(level);
            case ALCHEMIST  -> ModEntities.ALCHEMIST_TRADER.get().m_20615_(level);
            case HERBALIST  -> ModEntities.HERBALIST_TRADER.get().m_20615_(level);
            case BLACKSMITH -> ModEntities.BLACKSMITH_TRADER.get().m_20615_(level);
        };
    }

    /**
     * Tries up to 24 spots around kind's base offset, each jittered by -2..2 on x and z, then up
     * to 24 random spots within -8..8 of the bell. Each spot is taken at the heightmap top and
     * checked against the level, the block state there and the block below. Returns the first spot
     * that passes, or null.
     */
    private static BlockPos findSpawnPosNearBell(ServerLevel level, BlockPos bell, TraderKind kind, RandomSource random) {
        // The ordinal is clamped, so any kind past the fourth shares the last offset; for example,
        // ordinal 1 uses (0,7) and gives candidates from (-2,5) to (2,9) relative to the bell.
        int[] base = BASE_OFFSETS[Math.min(kind.ordinal(), BASE_OFFSETS.length - 1)];
        for (int i = 0; i < SPAWN_TRIES; i++) {
            int jitterX = Mth.m_216271_(random, -2, 2);
            int jitterZ = Mth.m_216271_(random, -2, 2);
            int dx = base[0] + jitterX;
            int dz = base[1] + jitterZ;
            // A base offset of 7 with jitter of at most 2 never reaches (0,0); this skip matters
            // only in the wider loop below.
            if (dx == 0 && dz == 0) continue;
            BlockPos cand = bell.m_7918_(dx, 0, dz);
            BlockPos top = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, cand);
            if (!level.m_46805_(top)) continue;
            if (!level.m_8055_(top).m_60795_()) continue;
            if (!level.m_8055_(top.m_7495_()).m_280296_()) continue;
            return top;
        }
        for (int i = 0; i < SPAWN_TRIES; i++) {
            int dx = Mth.m_216271_(random, -8, 8);
            int dz = Mth.m_216271_(random, -8, 8);
            if (dx == 0 && dz == 0) continue;
            BlockPos cand = bell.m_7918_(dx, 0, dz);
            BlockPos top = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, cand);
            if (!level.m_46805_(top)) continue;
            if (!level.m_8055_(top).m_60795_()) continue;
            if (!level.m_8055_(top.m_7495_()).m_280296_()) continue;
            return top;
        }
        return null;
    }
}
