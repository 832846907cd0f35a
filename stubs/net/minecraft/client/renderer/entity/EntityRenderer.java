// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.EntityRenderer: draws into one VertexConsumer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Minecraft may draw a name tag here; this stub only records the texture.
 */
public abstract class EntityRenderer<T extends Entity> {
    public ResourceLocation lastTexture;

    public abstract ResourceLocation m_5478_(T entity); // getTextureLocation

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, VertexConsumer buffer, int packedLight) { // render
        lastTexture = m_5478_(entity);
    }
}
