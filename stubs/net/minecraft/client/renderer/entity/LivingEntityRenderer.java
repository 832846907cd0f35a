// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    private final M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, VertexConsumer buffer, int packedLight) { // render
        super.m_7392_(entity, yaw, partialTick, pose, buffer, packedLight);
        pose.m_85836_();
        pose.m_252781_(Axis.f_252436_.m_252977_(180.0F - yaw));
        m_7546_(entity, pose, partialTick);
        pose.m_85841_(-1.0F, -1.0F, 1.0F);
        pose.m_85837_(0.0D, -1.501F, 0.0D);
        var motion = entity.m_20184_();
        float age = entity.f_19797_ + partialTick;
        // Minecraft reads the walk animation; here swing amount is horizontal speed times four,
        // capped at 1.
        float amount = Math.min(1.0F, 4.0F * (float) Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_));
        model.m_6973_(entity, age, amount, age, 0.0F, entity.m_146909_());
        // Minecraft passes the hurt overlay and draws render layers; this stub does neither.
        model.m_7695_(pose, buffer, packedLight, 655360, 1.0F, 1.0F, 1.0F, 1.0F); // OverlayTexture.NO_OVERLAY
        pose.m_85849_();
    }

    protected void m_7546_(T entity, PoseStack pose, float partialTickTime) { // scale
    }
}
