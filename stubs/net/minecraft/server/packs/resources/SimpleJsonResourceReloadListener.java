// Stand-in for Minecraft's SimpleJsonResourceReloadListener: hands apply every data/<ns>/<directory>/*.json.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) { this.directory = directory; }

    protected abstract void apply(Map<ResourceLocation, JsonElement> objects, ResourceManager rm, ProfilerFiller profiler);

    @Override
    public void m_5540_(ResourceManager rm) { apply(rm.json(directory), rm, new ProfilerFiller() {}); }
}
