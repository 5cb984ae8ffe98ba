// Stand-in for Forge's IForgeRegistry over a vanilla registry; an unknown id gives the default value (air for items).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    final Registry<V> registry;
    private final V defaultValue;

    IForgeRegistry(Registry<V> registry, V defaultValue) { this.registry = registry; this.defaultValue = defaultValue; }

    public V getValue(ResourceLocation key) {
        V value = registry.m_7745_(key);
        return value == null ? defaultValue : value;
    }
}
