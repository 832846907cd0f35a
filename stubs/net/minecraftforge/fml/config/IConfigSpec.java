// Stand-in for Forge 1.20.1's net.minecraftforge.fml.config.IConfigSpec: only what the mod calls.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    void acceptConfig(CommentedConfig data);
}
