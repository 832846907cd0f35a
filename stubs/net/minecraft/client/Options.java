// Stand-in for Minecraft 1.20.1's net.minecraft.client.Options: the resource-pack list, kept in options.txt.
package net.minecraft.client;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Options {
    private static final Gson GSON = new Gson();
    public List<String> f_92117_ = new ArrayList<>(); // resourcePacks
    private final Path file;

    public Options(Path gameDir) {
        this.file = gameDir.resolve("options.txt");
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    if (line.startsWith("resourcePacks:")) {
                        f_92117_ = new ArrayList<>(Arrays.asList(GSON.fromJson(line.substring(14), String[].class)));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void m_92169_() { // save
        try {
            // Writes only the version and resourcePacks keys, so any other setting in options.txt
            // is lost; the real save writes every option.
            Files.writeString(file, "version:3465\nresourcePacks:" + GSON.toJson(f_92117_) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
