// Stand-in.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class IForgeRegistry<V> {
    Registry<V> registry;
    private V defaultValue;

    IForgeRegistry(Registry<V> registry, V defaultValue) { this.registry = registry; this.defaultValue = defaultValue; }

    public V getValue(ResourceLocation key) {
        V value = registry.m_7745_(key);
        return value == null ? defaultValue : value;
    }
}
