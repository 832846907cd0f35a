// Stand-in for Forge 1.20.1's net.minecraftforge.fml.config.ModConfig: only what the mod calls.
package net.minecraftforge.fml.config;

import java.util.Locale;

public class ModConfig {
    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public IConfigSpec<?> getSpec() {
        return spec;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /**
     * Only COMMON exists here; Forge also defines CLIENT and SERVER.
     */
    public enum Type { COMMON }
}
