// Stand-in for Minecraft 1.20.1's net.minecraft.server.MinecraftServer: the integrated server, its levels, players and commands.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Commands commands = new Commands();
    private final LevelData data;

    public MinecraftServer(long seed) {
        this.data = new LevelData(seed);
        levels.put(Level.f_46428_, new ServerLevel(this, data, Level.f_46428_, new DimensionType(true, -64, 384, null),
                layers("[{\"block\":\"minecraft:bedrock\",\"height\":1},{\"block\":\"minecraft:stone\",\"height\":123},"
                        + "{\"block\":\"minecraft:dirt\",\"height\":3},{\"block\":\"minecraft:grass_block\",\"height\":1}]")));
        for (Map.Entry<ResourceLocation, JsonObject> dim : readAll("dimension").entrySet()) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, dim.getKey());
            JsonObject typeJson = read("dimension_type", new ResourceLocation(dim.getValue().get("type").getAsString()));
            DimensionType type = new DimensionType(typeJson.get("has_skylight").getAsBoolean(), typeJson.get("min_y").getAsInt(),
                    typeJson.get("height").getAsInt(), typeJson.has("fixed_time") ? typeJson.get("fixed_time").getAsLong() : null);
            JsonElement layers = dim.getValue().getAsJsonObject("generator").getAsJsonObject("settings").get("layers");
            levels.put(key, new ServerLevel(this, data, key, type, layers(layers.toString())));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
    }

    private static List<BlockState> layers(String json) {
        List<BlockState> layers = new ArrayList<>();
        for (JsonElement layer : JsonParser.parseString(json).getAsJsonArray()) {
            BlockState state = Blocks.parse(layer.getAsJsonObject().get("block").getAsString());
            layers.addAll(Collections.nCopies(layer.getAsJsonObject().get("height").getAsInt(), state));
        }
        return layers;
    }

    static JsonObject read(String folder, ResourceLocation id) {
        URL url = MinecraftServer.class.getClassLoader().getResource("data/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + ".json");
        if (url == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + url, e);
        }
    }

    private static Map<ResourceLocation, JsonObject> readAll(String folder) {
        Map<ResourceLocation, JsonObject> found = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                        // already open
                    }
                }
                try (Stream<Path> files = Files.walk(Path.of(uri))) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                        Path rel = Path.of(uri).relativize(file);
                        if (rel.getNameCount() == 3 && rel.getName(1).toString().equals(folder)) {
                            ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), rel.getName(2).toString().replace(".json", ""));
                            found.put(id, read(folder, id));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not list data/*/" + folder, e);
        }
        return found;
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { // getLevel
        return levels.get(key);
    }

    public ServerLevel m_129783_() { // overworld
        return levels.get(Level.f_46428_);
    }

    public ServerAdvancementManager m_129889_() { // getAdvancements
        return advancements;
    }

    public PlayerList m_6846_() { // getPlayerList
        return playerList;
    }

    public Commands m_129892_() { // getCommands
        return commands;
    }

    /**
     * No ServerTickEvent is posted here, unlike Forge's server.
     */
    public void m_5705_() { // tickServer
        for (ServerLevel level : levels.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        for (ServerPlayer player : new ArrayList<>(playerList.m_11314_())) {
            // Dead players respawn at once here; in Minecraft the server waits for the client's
            // respawn request.
            if (player.f_20919_ > 0) {
                playerList.m_11236_(player, false);
            }
        }
    }
}
