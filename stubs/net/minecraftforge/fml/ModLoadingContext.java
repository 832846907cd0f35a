// Stand-in for Forge 1.20.1's net.minecraftforge.fml.ModLoadingContext: only what the mod calls.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final List<ModConfig> configs = new ArrayList<>();
    private String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void setActiveModId(String modId) {
        activeModId = modId;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.add(new ModConfig(type, spec, activeModId));
    }

    /**
     * Every config type is loaded into the one folder given; Forge puts server configs in each
     * world's serverconfig folder.
     */
    public void loadConfigs(Path configDir) {
        Config.setInsertionOrderPreserved(true);
        configDir.toFile().mkdirs();
        for (ModConfig config : configs) {
            try (CommentedFileConfig data = CommentedFileConfig.builder(configDir.resolve(config.getFileName()), TomlFormat.instance())
                    .sync().build()) {
                data.load();
                config.getSpec().acceptConfig(data);
            }
        }
    }
}
