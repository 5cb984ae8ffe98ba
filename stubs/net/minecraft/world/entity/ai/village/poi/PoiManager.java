// Stand-in.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class PoiManager {
    public enum Occupancy { ANY }

    public Map<BlockPos, ResourceKey<PoiType>> pois = new HashMap<>();

    public void m_27056_(Level level, BlockPos pos, int radius) {}

    /**
     * Ignores occupancy and scans the whole map instead of nearby sections.
     */
    public Optional<BlockPos> m_27192_(Predicate<Holder<PoiType>> type, BlockPos pos, int radius, Occupancy occupancy) {
        return pois.entrySet().stream()
                .filter(e -> type.test(key -> key == e.getValue()) && e.getKey().m_123331_(pos) <= (double) radius * radius)
                .map(Map.Entry::getKey)
                .min(Comparator.comparingDouble(p -> p.m_123331_(pos)));
    }
}
