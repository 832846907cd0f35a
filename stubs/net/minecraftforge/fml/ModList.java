// Stand-in for Forge 1.20.1's net.minecraftforge.fml.ModList.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * Starts empty; Forge fills it from loaded mods.
     */
    final Map<String, IModFileInfo> files = new HashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public Set<String> modIds() {
        return files.keySet();
    }

    public IModFileInfo getModFileById(String modid) {
        return files.get(modid);
    }
}
