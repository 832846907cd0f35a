// Stand-in for Minecraft 1.20.1's net.minecraft.server.ServerAdvancementManager: advancements read from data/<ns>/advancements on the classpath.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) { // getAdvancement
        // Minecraft loads every advancement at reload; this stub reads one file on first lookup
        // and keeps only the title and criterion names.
        return loaded.computeIfAbsent(id, key -> {
            JsonObject json = MinecraftServer.read("advancements", key);
            if (json == null) {
                return null;
            }
            Component title = Component.m_237113_(key.toString());
            if (json.has("display")) {
                JsonElement t = json.getAsJsonObject("display").get("title");
                title = t.isJsonPrimitive() ? Component.m_237113_(t.getAsString()) : t.getAsJsonObject().has("translate")
                        ? Component.m_237115_(t.getAsJsonObject().get("translate").getAsString())
                        : Component.m_237113_(t.getAsJsonObject().get("text").getAsString());
            }
            return new Advancement(title, new ArrayList<>(json.getAsJsonObject("criteria").keySet()));
        });
    }
}
