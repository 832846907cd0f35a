// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.repository.Pack: a pack whose pack.mcmeta could be read.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import org.slf4j.LoggerFactory;

public class Pack {
    private final String id;

    private Pack(String id) {
        this.id = id;
    }

    /**
     * Keeps only the id; title, required, type, position and source are ignored, and the
     * description read is thrown away.
     */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type,
                                 Position position, PackSource source) { // readMetaAndCreate
        try (InputStream in = resources.m_247679_(id).getRootResource("pack.mcmeta")) {
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("pack").get("description").getAsString();
            return new Pack(id);
        } catch (Exception e) {
            LoggerFactory.getLogger(Pack.class).warn("Missing metadata in pack {}", id);
            return null;
        }
    }

    public String m_10446_() { // getId
        return id;
    }

    public enum Position {
        TOP
    }

    public interface ResourcesSupplier {
        PackResources m_247679_(String id); // open
    }
}
