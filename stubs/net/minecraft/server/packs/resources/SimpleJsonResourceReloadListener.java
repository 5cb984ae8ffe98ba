// Stand-in.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.util.profiling.*;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private String directory;

    /**
     * The Gson argument is ignored, and files are parsed with JsonParser.
     */
    public SimpleJsonResourceReloadListener(Gson gson, String directory) { this.directory = directory; }

    protected abstract void apply(Map<ResourceLocation, JsonElement> objects, ResourceManager rm, ProfilerFiller profiler);

    @Override
    public void m_5540_(ResourceManager rm) { apply(rm.json(directory), rm, new ProfilerFiller() {}); }
}
