package com.pelvovio.pelvovio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import com.pelvovio.example.Example;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Boots one game per test class (the mod keeps static state), driven through the example's lines. */
abstract class GameTest {
    static Path dir;
    static Example game;
    static final List<String> out = new ArrayList<>();

    /** Starts the game; the config lines, if any, are written to config/pelvovio-common.toml first. */
    static void boot(String... config) throws IOException {
        dir = Files.createTempDirectory("pelvovio");
        if (config.length > 0) {
            Files.createDirectories(dir.resolve("config"));
            Files.write(dir.resolve("config/pelvovio-common.toml"), List.of(config));
        }
        game = new Example(dir, out::add);
    }

    static void enterWorld(String... config) throws IOException {
        boot(config);
        run("tick", "click Okay", "click Singleplayer");
    }

    /** Runs the lines and returns what the game printed meanwhile, one string. */
    static String run(String... lines) {
        int from = out.size();
        for (String line : lines) {
            game.run(line);
        }
        return String.join("\n", out.subList(from, out.size()));
    }

    static void xdotool(String... args) throws Exception {
        new ProcessBuilder(("xdotool " + String.join(" ", args)).split(" ")).start().waitFor();
        Thread.sleep(200);
    }

    static ServerPlayer player() {
        return game.minecraft().m_91092_().m_6846_().m_11314_().get(0);
    }

    static ServerLevel level() {
        return player().m_284548_();
    }
}
