// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.PackResources: files of a pack.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;

public interface PackResources {
    InputStream getRootResource(String file) throws IOException;
}
