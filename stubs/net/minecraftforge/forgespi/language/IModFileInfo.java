// Stand-in for Forge 1.20.1's net.minecraftforge.forgespi.language.IModFileInfo.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {
    IModFile getFile();
}
