/*
 * Holds the model layer location that CaveSeekerRenderer builds its model from and that
 * PelvoVioClient registers the layer definition under.
 */
package com.pelvovio.pelvovio.client.render;

import com.pelvovio.pelvovio.PelvoVioMod;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public final class ModModelLayers {
    public static final ModelLayerLocation CAVE_SEEKER = new ModelLayerLocation(new ResourceLocation(PelvoVioMod.MOD_ID, "cave_seeker"), "main");

    private ModModelLayers() {
    }
}
