// Stand-in.
package net.minecraft.world.level.storage;

import java.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private Map<String, SavedData> cache = new HashMap<>();
    private File dir;

    public DimensionDataStorage(File dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            try {
                CompoundTag tag = NbtIo.m_128953_(new File(dir, n + ".dat"));
                return tag != null ? load.apply(tag.m_128469_("data")) : create.get();
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    /**
     * Writes every cached entry, dirty or not; Minecraft saves only dirty data.
     */
    public void m_78151_() throws IOException {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) {
            CompoundTag tag = new CompoundTag();
            tag.m_128365_("data", e.getValue().m_7176_(new CompoundTag()));
            NbtIo.m_128944_(tag, new File(dir, e.getKey() + ".dat"));
        }
    }
}
