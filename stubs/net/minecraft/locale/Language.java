// Stand-in for Minecraft 1.20.1's net.minecraft.locale.Language: en_us keys read from assets/<ns>/lang/en_us.json on the classpath, for minecraft and each loaded mod.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraftforge.fml.ModList;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    /**
     * Minecraft's instance follows the chosen language and resource reloads; this stub loads en_us
     * once, on the first call.
     */
    public static Language m_128107_() { // getInstance
        if (instance == null) {
            instance = new Language();
            instance.load();
        }
        return instance;
    }

    private void load() {
        try {
            List<String> namespaces = new ArrayList<>(List.of("minecraft"));
            namespaces.addAll(ModList.get().modIds());
            for (String ns : namespaces) {
                Enumeration<URL> urls = getClass().getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
                while (urls.hasMoreElements()) {
                    try (InputStreamReader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the language files", e);
        }
    }

    /**
     * Not in Minecraft; it keeps any value already read from the files.
     */
    public void put(String key, String value) {
        entries.putIfAbsent(key, value);
    }

    public String m_6834_(String key) { // getOrDefault
        return entries.getOrDefault(key, key);
    }
}
