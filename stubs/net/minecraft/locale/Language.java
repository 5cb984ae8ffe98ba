// Stand-in.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.server.packs.resources.*;

/**
 * Reads only en_us.json files found in classpath folders, not inside jars, and caches them on the
 * first call.
 */
public class Language {
    private static Map<String, String> strings;

    public static synchronized String translate(String key) {
        if (strings == null) {
            strings = new HashMap<>();
            for (File ns : ResourceManager.classpathFolders("assets")) {
                File lang = new File(ns, "lang/en_us.json");
                if (!lang.isFile()) continue;
                try (FileReader in = new FileReader(lang)) {
                    JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> strings.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) { throw new IllegalStateException(e); }
            }
        }
        return strings.getOrDefault(key, key);
    }
}
