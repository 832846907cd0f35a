// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.PlayerModel.
package net.minecraft.client.model;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    private final Map<ModelPart, ModelPart> outerLayer = new LinkedHashMap<>();

    public PlayerModel(ModelPart root, boolean slim) {
        // The slim flag is ignored here, while the real model keeps it for placing held items in
        // the hand.
        super(root);
        outerLayer.put(part(root, "jacket"), body);
        outerLayer.put(part(root, "right_sleeve"), rightArm);
        outerLayer.put(part(root, "left_sleeve"), leftArm);
        outerLayer.put(part(root, "right_pants"), rightLeg);
        outerLayer.put(part(root, "left_pants"), leftLeg);
    }

    /**
     * Unlike the real mesh, no ear or cloak parts are defined, so asking the baked root for those
     * children throws.
     */
    public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim) { // createMesh
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        float arm = slim ? 3.0F : 4.0F, armY = slim ? 2.5F : 2.0F;
        add(root, "head", "hat", 0, 0, 32, 0, -4, -8, 8, 8, 8, deformation, 0.5F, 0, 0);
        add(root, "body", "jacket", 16, 16, 16, 32, -4, 0, 8, 12, 4, deformation, 0.25F, 0, 0);
        add(root, "right_arm", "right_sleeve", 40, 16, 40, 32, slim ? -2 : -3, -2, arm, 12, 4, deformation, 0.25F, -5, armY);
        add(root, "left_arm", "left_sleeve", 32, 48, 48, 48, -1, -2, arm, 12, 4, deformation, 0.25F, 5, armY);
        add(root, "right_leg", "right_pants", 0, 16, 0, 32, -2, 0, 4, 12, 4, deformation, 0.25F, -1.9F, 12);
        add(root, "left_leg", "left_pants", 16, 48, 0, 48, -2, 0, 4, 12, 4, deformation, 0.25F, 1.9F, 12);
        return mesh;
    }

    private static void add(PartDefinition root, String name, String layer, int u, int v, int layerU, int layerV, float x, float y,
                            float width, float height, float depth, CubeDeformation deformation, float grow, float pivotX, float pivotY) {
        PartPose pose = PartPose.m_171419_(pivotX, pivotY, 0.0F);
        root.m_171599_(name, CubeListBuilder.m_171558_().m_171514_(u, v).m_171488_(x, y, -depth / 2, width, height, depth, deformation), pose);
        root.m_171599_(layer, CubeListBuilder.m_171558_().m_171514_(layerU, layerV).m_171488_(x, y, -depth / 2, width, height, depth, deformation.m_171469_(grow)), pose);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        outerLayer.forEach(ModelPart::m_104315_);
    }
}
