/*
 * Draws the corrupted Steve mob as a humanoid using the non-slim player model from the vanilla
 * player layer, its own texture and a 0.5 shadow radius.
 */
package com.pelvovio.pelvovio.client.render;

import com.pelvovio.pelvovio.PelvoVioMod;
import com.pelvovio.pelvovio.entity.CorruptedSteveEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CorruptedSteveRenderer extends HumanoidMobRenderer<CorruptedSteveEntity, PlayerModel<CorruptedSteveEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(PelvoVioMod.MOD_ID, "textures/entity/corrupted_steve.png");

    public CorruptedSteveRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
    }

    /**
     * Passes 1.0 on all three axes for every entity, unlike the 0.9 that CaveSeekerRenderer uses,
     * and ignores the partial tick.
     */
    @Override
    protected void m_7546_(CorruptedSteveEntity entity, PoseStack stack, float partialTickTime) {
        stack.m_85841_(1.0F, 1.0F, 1.0F);
    }

    /**
     * Every corrupted Steve gets this one texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(CorruptedSteveEntity entity) {
        return TEXTURE;
    }
}
