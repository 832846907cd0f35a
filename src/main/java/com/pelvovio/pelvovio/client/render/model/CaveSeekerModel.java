/*
 * Builds a jointed body as a tree of named boxes, finds the moving parts again by the same names,
 * and poses them on each frame. createBodyLayer fixes the tree and its resting offsets, and the
 * constructor keeps handles to thirteen of its parts. Each frame, m_6973_ resets every part and
 * then runs exactly one pose routine: run while the entity reports isRushing(), walk when the
 * scaled swing amount is above 0.08, and idle otherwise. The routines only add to or subtract from
 * the reset values, and drawing starts from torso, which every held part sits beneath.
 */
package com.pelvovio.pelvovio.client.render.model;

import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class CaveSeekerModel<T extends CaveSeekerEntity> extends EntityModel<T> {
    /**
     * Handles into the tree from createBodyLayer, set once by the constructor; the pose routines
     * change only these parts' offsets, never which part a field points to.
     */
    private final ModelPart torso;
    private final ModelPart torso3;
    private final ModelPart bone;
    private final ModelPart arm;
    private final ModelPart hand;
    private final ModelPart arm2;
    private final ModelPart hand2;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart legs;
    /**
     * The names cross over: leg2 hangs from legs and leg hangs from legs2, so each lower part
     * follows the other-numbered upper part.
     */
    private final ModelPart leg2;
    private final ModelPart legs2;
    private final ModelPart leg;

    /**
     * Fetches each part from the part fetched just before it, so a parent must come before its
     * children, and every string must match the name createBodyLayer gives that part.
     */
    public CaveSeekerModel(ModelPart root) {
        this.torso = root.m_171324_("torso");
        this.torso3 = this.torso.m_171324_("torso3");
        this.bone = this.torso3.m_171324_("bone");
        this.arm = this.torso3.m_171324_("arm");
        this.hand = this.arm.m_171324_("hand");
        this.arm2 = this.torso3.m_171324_("arm2");
        this.hand2 = this.arm2.m_171324_("hand2");
        this.neck = this.torso3.m_171324_("neck");
        this.head = this.neck.m_171324_("head");
        this.legs = this.torso3.m_171324_("legs");
        this.leg2 = this.legs.m_171324_("leg2");
        this.legs2 = this.torso3.m_171324_("legs2");
        this.leg = this.legs2.m_171324_("leg");
    }

    /**
     * Each m_171599_ call hangs a named part under the PartDefinition it is called on and returns
     * the new part; results are kept in locals only for the parts that get children of their own.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition torso = partdefinition.m_171599_("torso", CubeListBuilder.m_171558_()
                .m_171514_(34, 0)
                .m_171488_(-4.0F, -29.0F, -1.0F, 8.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        PartDefinition torso3 = torso.m_171599_("torso3", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-8.0F, -46.0F, -4.0F, 10.0F, 17.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(3.0F, 0.0F, 0.0F));

        torso3.m_171599_("bone", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-9.0F, -19.0F, -3.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(3.0F, -16.0F, -2.0F));

        // torso3 is shifted by 3 on the first axis and arm by -3, so arm's origin ends at 0
        // relative to torso; arm2 takes the same -3.
        PartDefinition arm = torso3.m_171599_("arm", CubeListBuilder.m_171558_()
                .m_171514_(58, 50)
                .m_171488_(-6.0F, -46.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 20)
                .m_171488_(-7.0F, -46.0F, -1.0F, 1.0F, 25.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.0F, 0.0F, 0.0F));

        PartDefinition hand = arm.m_171599_("hand", CubeListBuilder.m_171558_()
                .m_171514_(38, 53)
                .m_171488_(-7.0F, -21.0F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(34, 57)
                .m_171488_(-7.0F, -21.0F, -2.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(58, 58)
                .m_171488_(-7.0F, -21.0F, -1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(20, 59)
                .m_171488_(-7.0F, -21.0F, 0.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(24, 59)
                .m_171488_(-7.0F, -21.0F, 1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.f_171404_);

        // sharp-cos2, sharp-cos, cube_r1 to cube_r6 and torso2 are added without a kept handle, so
        // no pose routine moves them directly; they follow whatever their parent is given.
        hand.m_171599_("sharp-cos2", CubeListBuilder.m_171558_()
                .m_171514_(60, 7)
                .m_171488_(-7.0F, -18.0F, 2.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(8, 60)
                .m_171488_(-7.0F, -18.0F, 1.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 9)
                .m_171488_(-7.0F, -18.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(10, 60)
                .m_171488_(-7.0F, -18.0F, -1.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.f_171404_);

        PartDefinition arm2 = torso3.m_171599_("arm2", CubeListBuilder.m_171558_()
                .m_171514_(58, 54)
                .m_171488_(5.0F, -46.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 20)
                .m_171488_(6.0F, -46.0F, -1.0F, 1.0F, 25.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.0F, 0.0F, 0.0F));

        PartDefinition hand2 = arm2.m_171599_("hand2", CubeListBuilder.m_171558_()
                .m_171514_(48, 53)
                .m_171488_(6.0F, -21.0F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 59)
                .m_171488_(6.0F, -21.0F, 1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(42, 59)
                .m_171488_(6.0F, -21.0F, 0.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(46, 59)
                .m_171488_(6.0F, -21.0F, -1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(50, 59)
                .m_171488_(6.0F, -21.0F, -2.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.f_171404_);

        hand2.m_171599_("sharp-cos", CubeListBuilder.m_171558_()
                .m_171514_(60, 11)
                .m_171488_(6.0F, -18.0F, 2.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 25)
                .m_171488_(6.0F, -18.0F, 1.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 27)
                .m_171488_(6.0F, -18.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 29)
                .m_171488_(6.0F, -18.0F, -1.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.f_171404_);

        // neck sits at -45 on the second axis under torso3, and head at (-3, 43, 12) under neck,
        // so head's origin lands at (-3, -2, 12) relative to torso3.
        PartDefinition neck = torso3.m_171599_("neck", CubeListBuilder.m_171558_()
                .m_171514_(28, 42)
                .m_171488_(-5.0F, -5.0F, -2.0F, 4.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -45.0F, 0.0F));

        // 0.3927 equals 22.5 times the factor deg() uses, and 0.2618 below equals 15 times it;
        // deg() is an instance method and cannot be called from this static method.
        neck.m_171599_("cube_r1", CubeListBuilder.m_171558_()
                .m_171514_(20, 53)
                .m_171488_(-1.0F, -53.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 38.0F, 16.0F, 0.3927F, 0.0F, 0.0F));

        neck.m_171599_("cube_r2", CubeListBuilder.m_171558_()
                .m_171514_(12, 53)
                .m_171488_(-1.0F, -55.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 45.0F, 12.0F, 0.2618F, 0.0F, 0.0F));

        // 0.2182 equals 12.5 times deg()'s factor. head is a child of neck, so in the pose
        // routines any turn given to neck is added to head's own turn.
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(28, 32)
                .m_171488_(-3.0F, -56.0F, -7.0F, 7.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(46, 39)
                .m_171488_(-2.0F, -64.0F, -7.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(34, 14)
                .m_171488_(-2.0F, -65.0F, -9.0F, 5.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 47)
                .m_171488_(-1.0F, -64.0F, -9.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 5)
                .m_171488_(0.0F, -64.0F, -10.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(34, 6)
                .m_171488_(-3.0F, -62.0F, -4.0F, 7.0F, 7.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(46, 37)
                .m_171488_(-3.0F, -63.0F, -5.0F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(50, 6)
                .m_171488_(-3.0F, -58.0F, -7.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(28, 50)
                .m_171488_(-3.0F, -63.0F, -8.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 13)
                .m_171488_(3.0F, -63.0F, -8.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(50, 26)
                .m_171488_(3.0F, -58.0F, -7.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 55)
                .m_171488_(-2.0F, -58.0F, -9.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(56, 42)
                .m_171488_(-2.0F, -63.0F, -9.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(28, 57)
                .m_171488_(2.0F, -63.0F, -9.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 55)
                .m_171488_(2.0F, -58.0F, -9.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 49)
                .m_171488_(1.0F, -57.0F, -10.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 50)
                .m_171488_(-1.0F, -57.0F, -10.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 59)
                .m_171488_(-1.0F, -63.0F, -10.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 60)
                .m_171488_(1.0F, -63.0F, -10.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 50)
                .m_171488_(0.0F, -57.0F, -11.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(4, 60)
                .m_171488_(0.0F, -63.0F, -11.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(28, 37)
                .m_171488_(-2.0F, -56.0F, -9.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(42, 42)
                .m_171488_(-1.0F, -56.0F, -10.0F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 49)
                .m_171488_(0.0F, -56.0F, -11.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 43.0F, 12.0F, 0.2182F, 0.0F, 0.0F));

        // The four child angles match 47.5, -45, -25 and -40 times deg()'s factor; cube_r3 and
        // cube_r6 turn on the first rotation argument, cube_r4 and cube_r5 on the third.
        head.m_171599_("cube_r3", CubeListBuilder.m_171558_()
                .m_171514_(50, 33)
                .m_171488_(0.0F, 1.0F, -2.0F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, -65.0F, -10.0F, 0.829F, 0.0F, 0.0F));

        head.m_171599_("cube_r4", CubeListBuilder.m_171558_()
                .m_171514_(54, 20)
                .m_171488_(-2.0F, 1.0F, -2.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -66.0F, -6.0F, 0.0F, 0.0F, -0.7854F));

        head.m_171599_("cube_r5", CubeListBuilder.m_171558_()
                .m_171514_(54, 0)
                .m_171488_(-2.0F, 1.0F, -2.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, -66.0F, -6.0F, 0.0F, 0.0F, -0.4363F));

        head.m_171599_("cube_r6", CubeListBuilder.m_171558_()
                .m_171514_(28, 26)
                .m_171488_(-2.0F, 1.0F, -3.0F, 7.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, -64.0F, -2.0F, -0.6981F, 0.0F, 0.0F));

        torso3.m_171599_("torso2", CubeListBuilder.m_171558_()
                .m_171514_(28, 20)
                .m_171488_(-7.0F, -47.0F, -3.0F, 8.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.f_171404_);

        // legs2 and legs are children of torso3, so every offset the pose routines give torso3
        // also moves both legs.
        PartDefinition legs2 = torso3.m_171599_("legs2", CubeListBuilder.m_171558_()
                .m_171514_(8, 20)
                .m_171488_(-1.0F, -29.0F, -1.0F, 2.0F, 27.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.f_171404_);
        legs2.m_171599_("leg", CubeListBuilder.m_171558_()
                .m_171514_(42, 47)
                .m_171488_(2.0F, -2.0F, -3.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.0F, 0.0F, 0.0F));

        PartDefinition legs = torso3.m_171599_("legs", CubeListBuilder.m_171558_()
                .m_171514_(0, 20)
                .m_171488_(-7.0F, -29.0F, -1.0F, 2.0F, 27.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.f_171404_);
        legs.m_171599_("leg2", CubeListBuilder.m_171558_()
                .m_171514_(16, 47)
                .m_171488_(-4.0F, -2.0F, -3.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * After the reset, each branch below runs one routine and returns, so two routines never add
     * their offsets in the same frame.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset every part to its default pose before the offsets below are added
        this.torso.m_171331_().forEach(ModelPart::m_233569_);

        // A limbSwingAmount of 0.4 gives 0.64, and anything from 0.625 up is capped at 1.
        float motion = Math.min(1.0F, limbSwingAmount * 1.6F);
        boolean running = entity.isRushing();

        // Rushing is checked before motion, so a rushing entity standing still still gets the
        // fixed run lean, neck and arm angles while every motion-scaled term drops to 0.
        if (running) {
            applyRunAnimation(limbSwing, motion, ageInTicks);
            return;
        }

        // A motion of 0.08 corresponds to a limbSwingAmount of 0.05; at or below that, a moving
        // entity is posed as idle.
        if (motion > 0.08F) {
            applyWalkAnimation(limbSwing, motion, ageInTicks);
            return;
        }

        applyIdleAnimation(ageInTicks);
    }

    /**
     * Driven by ageInTicks alone, so it keeps moving while the entity stands still; every offset
     * here uses the same phase, cycle * 0.16, so all parts move in step.
     */
    private void applyIdleAnimation(float ageInTicks) {
        // Together with the 0.16 below, the phase is ageInTicks times about 0.0541; at ageInTicks
        // 100 it is about 5.41.
        float cycle = ageInTicks / 2.9583F;
        float bob = Mth.m_14031_(cycle * 0.16F) * 0.55F;

        // torso3 moves by -bob while its children legs and legs2 move by +bob, so for the legs the
        // two cancel and only the upper body bobs.
        this.torso3.f_104201_ -= bob;
        this.legs.f_104201_ += bob;
        this.legs2.f_104201_ += bob;

        // (value + 1) * 0.5 turns -1 into 0 and 1 into 1, scaling the 2.5-degree tilt from none to
        // full; at 1, head adds its 2.5 degrees to neck's, 5 in all.
        this.neck.f_104203_ += deg(2.5F) * ((Mth.m_14031_(cycle * 0.16F) + 1.0F) * 0.5F);
        this.head.f_104203_ += deg(2.5F) * ((Mth.m_14031_(cycle * 0.16F) + 1.0F) * 0.5F);
        this.head.f_104202_ += Mth.m_14031_(cycle * 0.16F) * 1.1F;
        this.head.f_104201_ += Mth.m_14031_(cycle * 0.16F) * 0.35F;

        // The arms are children of torso3, so their -0.25 times the phase value adds to torso3's
        // -0.55, for -0.8 in all.
        this.arm.f_104201_ -= Mth.m_14031_(cycle * 0.16F) * 0.25F;
        this.arm2.f_104201_ -= Mth.m_14031_(cycle * 0.16F) * 0.25F;
    }

    /**
     * Fixed terms such as deg(5.0F) and the +2 on torso3 apply in full as soon as walking is
     * chosen; only the swing and pulse terms grow with motion.
     */
    private void applyWalkAnimation(float limbSwing, float motion, float ageInTicks) {
        float swing = limbSwing * 0.9F;
        float main = Mth.m_14031_(swing);
        // opposite takes swing plus pi, half a turn past main, so the parts driven by main and by
        // opposite swing out of step.
        float opposite = Mth.m_14031_(swing + (float) Math.PI);
        float pulse = Mth.m_14031_(ageInTicks * 0.22F);

        this.torso3.f_104203_ += deg(5.0F) + pulse * deg(1.25F) * motion;
        this.torso3.f_104202_ += 2.0F;
        // Math.abs makes both halves of the stride push torso the same way: with main at 0.5 or
        // -0.5 and motion 1, torso's value falls by 0.2.
        this.torso.f_104201_ -= Math.abs(main) * 0.40F * motion;

        this.neck.f_104203_ += deg(-1.2F) + Mth.m_14031_(swing * 2.0F) * deg(3.0F) * motion;
        this.head.f_104203_ += deg(-7.5F);
        this.head.f_104201_ -= 1.5F * motion;
        this.head.f_104202_ -= 7.4F * motion;

        // arm uses |main| and arm2 uses |opposite|, so each dips on both halves of the stride; at
        // motion 1 and |main| 1, arm's angle is deg(-8.7), about -0.152.
        this.arm.f_104203_ += deg(-6.5F) - Math.abs(main) * deg(2.2F) * motion;
        this.arm.f_104202_ -= 4.6F * motion;
        this.arm2.f_104203_ += deg(-4.6F) - Math.abs(opposite) * deg(2.0F) * motion;
        this.arm2.f_104202_ -= 3.9F * motion;

        // legs swings with opposite and legs2 with main; at motion 1 and opposite 1, legs gets
        // deg(-12.5) + deg(19), about 0.113.
        this.legs.f_104203_ += deg(-12.5F) + opposite * deg(19.0F) * motion;
        // The first argument maps main from -1..1 onto 0..1, with main 0 giving 0.5; legs2 feeds
        // opposite the same way with its two bounds in reversed sign order.
        this.legs.f_104202_ += Mth.m_14179_((main + 1.0F) * 0.5F, -6.3F, 2.9F) * motion;
        this.legs2.f_104203_ += deg(11.0F) + main * deg(20.0F) * motion;
        this.legs2.f_104202_ += Mth.m_14179_((opposite + 1.0F) * 0.5F, 5.7F, -4.6F) * motion;

        // leg sits under legs2 and also follows main, so the two turns add up: at main 1 and
        // motion 1 the pair reaches 11 + 20 + 24 = 55 degrees.
        this.leg.f_104203_ += main * deg(24.0F) * motion;
        // Math.max keeps only the positive half of main, so leg is raised during one half of the
        // stride and left alone in the other; main 0.5 at motion 0.8 raises it by 0.8.
        this.leg.f_104201_ += Math.max(0.0F, main) * 2.0F * motion;
        this.leg2.f_104203_ += opposite * deg(24.0F) * motion;
        this.leg2.f_104201_ += Math.max(0.0F, opposite) * 2.0F * motion;
    }

    /**
     * Same layout as the walk routine with larger angles and offsets; the upper body's jitter
     * comes from shake, and the lower legs only turn, with no lift.
     */
    private void applyRunAnimation(float limbSwing, float motion, float ageInTicks) {
        float swing = limbSwing * 1.65F;
        float main = Mth.m_14031_(swing);
        float opposite = Mth.m_14031_(swing + (float) Math.PI);
        // shake already carries motion and the 0.25 scale; torso3, neck and head take 0.4, 0.25
        // and 0.15 of it, so at full motion their added angles are 0.1, 0.0625 and 0.0375 times
        // m_14031_(ageInTicks * 0.55F).
        float shake = Mth.m_14031_(ageInTicks * 0.55F) * 0.25F * motion;

        this.torso3.f_104203_ += deg(15.0F) + shake * 0.4F;
        this.torso3.f_104201_ -= 1.0F * motion;
        this.torso3.f_104202_ += 7.0F * motion;

        this.neck.f_104203_ += deg(-15.0F) + shake * 0.25F;
        this.head.f_104203_ += deg(-11.0F);
        this.head.f_104205_ += shake * 0.15F;

        // The arm angles keep fixed bases of 24 and 23 degrees minus a stride dip, while the large
        // f_104202_ shifts of 18 and 17 scale with motion.
        this.arm.f_104203_ += deg(24.0F) - Math.abs(main) * deg(3.0F) * motion;
        this.arm.f_104201_ += 4.0F * motion;
        this.arm.f_104202_ += 18.0F * motion;
        this.arm2.f_104203_ += deg(23.0F) - Math.abs(opposite) * deg(3.0F) * motion;
        this.arm2.f_104201_ += 3.5F * motion;
        this.arm2.f_104202_ += 17.0F * motion;

        // At motion 1 and opposite -1, legs reaches deg(-87.5), about -1.527; legs2 uses main with
        // a 10-degree base instead.
        this.legs.f_104203_ += deg(-37.5F) + opposite * deg(50.0F) * motion;
        this.legs.f_104201_ += 4.5F * motion;
        this.legs.f_104202_ += Mth.m_14179_((main + 1.0F) * 0.5F, -18.0F, 6.0F) * motion;
        this.legs2.f_104203_ += deg(10.0F) + main * deg(49.5F) * motion;
        this.legs2.f_104201_ += 3.5F * motion;
        this.legs2.f_104202_ += Mth.m_14179_((opposite + 1.0F) * 0.5F, 6.0F, -19.9F) * motion;

        this.leg.f_104203_ += main * deg(50.0F) * motion;
        this.leg2.f_104203_ += opposite * deg(50.0F) * motion;
    }

    // Converts degrees to radians
    private float deg(float degrees) {
        // 0.017453292 is pi / 180, so deg(90.0F) returns about 1.5708 and deg(-7.5F) about
        // -0.1309.
        return degrees * 0.017453292F;
    }

    /**
     * Hands the buffer, light, overlay and colour values to torso alone; the constructor looks up
     * every held part beneath torso.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        torso.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
