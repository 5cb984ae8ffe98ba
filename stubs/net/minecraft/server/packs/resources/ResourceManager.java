// Stand-in.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import net.minecraft.resources.*;

public class ResourceManager {
    private List<File> namespaces = new ArrayList<>();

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

    public static List<File> classpathFolders(String top) {
        List<File> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(top))) {
                // Only folders on the classpath are used; resources inside jars are skipped.
                if ("file".equals(url.getProtocol())) out.addAll(sorted(new File(url.toURI())));
            }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException(e); }
        return out;
    }

    public Map<ResourceLocation, JsonElement> json(String dir) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        for (File ns : namespaces) {
            // Only files directly in the folder are read, while the real manager also lists
            // subfolders into the path.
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
