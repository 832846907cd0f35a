// Stand-in for Forge 1.20.1's net.minecraftforge.fml.loading.FMLEnvironment.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Null until assigned; Forge sets it at startup.
     */
    public static Dist dist;
}
