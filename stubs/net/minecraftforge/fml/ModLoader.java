// Stand-in for Forge 1.20.1's net.minecraftforge.fml.ModLoader.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final List<IEventBus> BUSES = new ArrayList<>();

    public static List<IEventBus> modBuses() {
        return BUSES;
    }

    public static void loadMods() {
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            Map<String, Path> roots = new LinkedHashMap<>();
            for (var url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path toml = path(url.toURI());
                Path root = toml.getParent().getParent();
                for (Config mod : new TomlParser().parse(Files.readString(toml)).<List<Config>>get("mods")) {
                    String id = mod.get("modId");
                    roots.put(id, root);
                    ModList.get().files.put(id, () -> names -> root.resolve(String.join("/", names)));
                }
            }
            // Every run counts as the client side here; Forge sets the side from how the game was
            // launched.
            FMLEnvironment.dist = Dist.CLIENT;
            for (Path root : new LinkedHashSet<>(roots.values())) {
                List<String> classes;
                try (var files = Files.walk(root)) {
                    classes = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class") && !n.contains("-")
                            && !n.matches("(net/minecraft|com/mojang/|software/bernie/).*")).toList();
                }
                for (String file : classes) {
                    Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader);
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod == null) {
                        continue;
                    }
                    if (!roots.containsKey(mod.value())) {
                        throw new IllegalStateException("Mod class " + type.getName() + " has @Mod(\"" + mod.value() + "\") which no mods.toml lists");
                    }
                    ModLoadingContext.get().setActiveModId(mod.value());
                    IEventBus bus = new EventBus();
                    BUSES.add(bus);
                    FMLJavaModLoadingContext.get().setModEventBus(bus);
                    type.getConstructor().newInstance();
                }
            }
            // RegisterEvent is fired only for these five registries, in this order; Forge fires it
            // for each registry.
            for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS,
                    ForgeRegistries.CREATIVE_MODE_TABS, ForgeRegistries.ENTITY_TYPES)) {
                BUSES.forEach(bus -> bus.post(new RegisterEvent(registry)));
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e.getCause() != null ? e.getCause() : e);
        }
    }

    private static Path path(URI uri) throws IOException {
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException e) {
                // Path.of finds the open one
            }
        }
        return Path.of(uri);
    }
}
