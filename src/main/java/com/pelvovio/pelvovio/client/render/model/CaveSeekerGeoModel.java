/*
 * Supplies one fixed geometry, texture and animation location, all in the pelvovio namespace, for
 * a GeoModel of CaveSeekerEntity. Each getter ignores the entity passed in and returns the same
 * constant, so every cave seeker shares one set of resources.
 */
package com.pelvovio.pelvovio.client.render.model;

import com.pelvovio.pelvovio.entity.CaveSeekerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CaveSeekerGeoModel extends GeoModel<CaveSeekerEntity> {
    private static final ResourceLocation MODEL =
            new ResourceLocation("pelvovio", "geo/cave_seeker.geo.json");
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("pelvovio", "textures/entity/cave_seeker.png");
    private static final ResourceLocation ANIMATION =
            new ResourceLocation("pelvovio", "animations/cave_seeker.animation.json");

    @Override
    public ResourceLocation getModelResource(CaveSeekerEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(CaveSeekerEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(CaveSeekerEntity animatable) {
        return ANIMATION;
    }
}
