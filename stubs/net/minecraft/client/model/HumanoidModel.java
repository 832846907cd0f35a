// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.HumanoidModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private final List<ModelPart> parts = new ArrayList<>();
    protected final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;

    public HumanoidModel(ModelPart root) {
        head = part(root, "head");
        hat = part(root, "hat");
        body = part(root, "body");
        rightArm = part(root, "right_arm");
        leftArm = part(root, "left_arm");
        rightLeg = part(root, "right_leg");
        leftLeg = part(root, "left_leg");
    }

    protected ModelPart part(ModelPart root, String name) {
        ModelPart part = root.m_171324_(name);
        parts.add(part);
        return part;
    }

    /**
     * Only head angles and limb swing are set; Minecraft's HumanoidModel also applies crouching,
     * riding, swimming, arm poses, attack swing and an idle bob from ageInTicks, which this stub
     * ignores.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180.0F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180.0F);
        float swing = (float) Math.cos(limbSwing * 0.6662F);
        rightArm.f_104203_ = -swing * limbSwingAmount;
        leftArm.f_104203_ = swing * limbSwingAmount;
        rightLeg.f_104203_ = swing * 1.4F * limbSwingAmount;
        leftLeg.f_104203_ = -swing * 1.4F * limbSwingAmount;
        hat.m_104315_(head);
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) { // renderToBuffer
        parts.forEach(part -> part.m_104306_(pose, buffer, packedLight, packedOverlay, red, green, blue, alpha));
    }
}
