/*
 * Draws the cave seeker mob with a CaveSeekerModel built from the CAVE_SEEKER model layer, one
 * fixed texture and a shadow radius of 0.85.
 */
package com.pelvovio.pelvovio.client.render;

import com.pelvovio.pelvovio.PelvoVioMod;
import com.pelvovio.pelvovio.client.render.model.CaveSeekerModel;
import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CaveSeekerRenderer extends MobRenderer<CaveSeekerEntity, CaveSeekerModel<CaveSeekerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(PelvoVioMod.MOD_ID, "textures/entity/cave_seeker.png");

    public CaveSeekerRenderer(EntityRendererProvider.Context context) {
        super(context, new CaveSeekerModel<>(context.m_174023_(ModModelLayers.CAVE_SEEKER)), 0.85F);
    }

    /**
     * Returns the same texture for every entity, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(CaveSeekerEntity entity) {
        return TEXTURE;
    }

    /**
     * Passes an equal 0.9 on all three axes to the pose stack for every entity and frame, ignoring
     * the partial tick, so proportions stay even.
     */
    @Override
    protected void m_7546_(CaveSeekerEntity entity, PoseStack matrix, float partialTickTime) {
        matrix.m_85841_(0.9F, 0.9F, 0.9F);
    }
}
