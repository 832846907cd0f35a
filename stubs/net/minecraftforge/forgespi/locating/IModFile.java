// Stand-in for Forge 1.20.1's net.minecraftforge.forgespi.locating.IModFile.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... pathName);
}
