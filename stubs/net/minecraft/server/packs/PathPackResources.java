// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.PathPackResources: a pack in a folder.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class PathPackResources implements PackResources {
    private final Path root;

    /**
     * The pack name and builtin flag are ignored here.
     */
    public PathPackResources(String name, Path root, boolean isBuiltin) {
        this.root = root;
    }

    @Override
    public InputStream getRootResource(String file) throws IOException {
        return Files.newInputStream(root.resolve(file));
    }
}
