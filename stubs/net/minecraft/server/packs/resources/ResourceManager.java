// Stand-in for Minecraft's ResourceManager: the data/ folders of the classpath, then of each pack in datapacks/.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final List<File> namespaces = new ArrayList<>();

    public ResourceManager(File datapacks) {
        namespaces.addAll(classpathFolders("data"));
        for (File pack : sorted(datapacks)) namespaces.addAll(sorted(new File(pack, "data")));
    }

    private static List<File> sorted(File dir) {
        File[] files = dir.listFiles(File::isDirectory);
        if (files == null) return Collections.emptyList();
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    /** The namespace folders under every classpath folder named top. */
    public static List<File> classpathFolders(String top) {
        List<File> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(top))) {
                if ("file".equals(url.getProtocol())) out.addAll(sorted(new File(url.toURI())));
            }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException(e); }
        return out;
    }

    /** Every data/<ns>/<dir>/<name>.json as <ns>:<name>; a later pack's file of the same id wins. */
    public Map<ResourceLocation, JsonElement> json(String dir) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        for (File ns : namespaces) {
            File[] files = new File(ns, dir).listFiles((d, n) -> n.endsWith(".json"));
            if (files == null) continue;
            Arrays.sort(files);
            for (File f : files) {
                try (FileReader in = new FileReader(f)) {
                    out.put(new ResourceLocation(ns.getName(), f.getName().replace(".json", "")), JsonParser.parseReader(in));
                } catch (Exception e) { System.err.println("Couldn't parse data file " + f + ": " + e); }
            }
        }
        return out;
    }
}
