// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    public void m_85837_(double x, double y, double z) { // translate
        m_85850_().pose.translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) { // scale
        m_85850_().pose.scale(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) { // mulPose
        m_85850_().pose.rotate(rotation);
    }

    public void m_85836_() { // pushPose
        poses.push(new Pose(new Matrix4f(m_85850_().pose)));
    }

    public void m_85849_() { // popPose
        poses.pop();
    }

    public Pose m_85850_() { // last
        return poses.peek();
    }

    /**
     * Pose holds only the position matrix; in Minecraft it also carries a normal matrix that
     * scaling and rotation update.
     */
    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_252922_() { // pose
            return pose;
        }
    }
}
