/*
 * Records, for each village keyed by a packed position long, which trader kinds have already been
 * spawned there. The data persists as level saved data, so each kind is placed only once per
 * village. Saving writes one compound per village with a true flag per kind. Loading rebuilds the
 * map by replaying markKindSpawned.
 */
package com.example.rohcurrency.world;

import com.example.rohcurrency.world.trade.TraderKind;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** Per village (the bell's packed position), the trader kinds already spawned there. */
public class EtherTraderVillageSavedData extends SavedData {
    private static final String NAME = "rohcurrency_village_traders";

    private final Map<Long, Set<TraderKind>> spawned = new HashMap<>();

    public static EtherTraderVillageSavedData get(ServerLevel level) {
        // Reads the data stored under NAME through the level's data storage, or creates an empty
        // instance if none exists yet.
        return level.m_8895_().m_164861_(EtherTraderVillageSavedData::load, EtherTraderVillageSavedData::new, NAME);
    }

    public boolean isKindSpawned(long villageId, TraderKind kind) {
        // An unknown village id reads as an empty set, and the lookup adds no entry for it.
        return spawned.getOrDefault(villageId, Set.of()).contains(kind);
    }

    public boolean allKindsSpawned(long villageId) {
        // A village counts as complete only when its set size equals the number of TraderKind
        // constants. Sets hold no duplicates, so the sizes match only when every kind is present.
        return spawned.getOrDefault(villageId, Set.of()).size() == TraderKind.values().length;
    }

    public void markKindSpawned(long villageId, TraderKind kind) {
        // Set.add returns false for a kind already present, so marking it again does not flag the
        // data for saving.
        if (spawned.computeIfAbsent(villageId, id -> EnumSet.noneOf(TraderKind.class)).add(kind)) this.m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag villages = new CompoundTag();
        spawned.forEach((id, kinds) -> {
            CompoundTag k = new CompoundTag();
            for (TraderKind kind : kinds) k.m_128379_(kind.name(), true);
            // Compound keys are strings, so each village id is written in decimal and parsed back
            // with Long.parseLong on load.
            villages.m_128365_(Long.toString(id), k);
        });
        tag.m_128365_("Villages", villages);
        return tag;
    }

    public static EtherTraderVillageSavedData load(CompoundTag tag) {
        EtherTraderVillageSavedData data = new EtherTraderVillageSavedData();
        CompoundTag villages = tag.m_128469_("Villages");
        for (String id : villages.m_128431_()) {
            CompoundTag k = villages.m_128469_(id);
            for (TraderKind kind : TraderKind.values()) {
                // Only kinds whose flag is present and true are restored; a missing name reads as
                // false.
                if (k.m_128471_(kind.name())) data.markKindSpawned(Long.parseLong(id), kind);
            }
        }
        return data;
    }
}
