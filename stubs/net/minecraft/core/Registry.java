// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private Map<ResourceLocation, T> byId = new HashMap<>();
    private Map<T, ResourceLocation> ids = new HashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) { byId.put(id, value); ids.put(value, id); return value; }
    public ResourceLocation m_7981_(T value) { return ids.get(value); }
    /**
     * Unknown ids give null; the game's item registry gives air.
     */
    public T m_7745_(ResourceLocation id) { return byId.get(id); }
}
