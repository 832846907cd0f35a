// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class ModelPart {
    public float f_104200_; // x
    public float f_104201_; // y
    public float f_104202_; // z
    public float f_104203_; // xRot
    public float f_104204_; // yRot
    public float f_104205_; // zRot
    public boolean f_104207_ = true; // visible
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        m_233569_();
    }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public Stream<ModelPart> m_171331_() { // getAllParts
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_233569_() { // resetPose
        PartPose p = initialPose;
        pose(p.x(), p.y(), p.z(), p.xRot(), p.yRot(), p.zRot());
    }

    public void m_104315_(ModelPart o) { // copyFrom
        pose(o.f_104200_, o.f_104201_, o.f_104202_, o.f_104203_, o.f_104204_, o.f_104205_);
    }

    private void pose(float x, float y, float z, float xRot, float yRot, float zRot) {
        f_104200_ = x;
        f_104201_ = y;
        f_104202_ = z;
        f_104203_ = xRot;
        f_104204_ = yRot;
        f_104205_ = zRot;
    }

    public void m_104306_(PoseStack pose, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) { // render
        if (!f_104207_) {
            return;
        }
        pose.m_85836_();
        pose.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        Matrix4f matrix = pose.m_85850_().m_252922_();
        for (Cube cube : cubes) {
            for (float[] vertex : cube.vertices) {
                // Light, overlay and normals are not passed to the buffer, where the real part
                // writes all three for each vertex.
                buffer.m_252986_(matrix, vertex[0] / 16.0F, vertex[1] / 16.0F, vertex[2] / 16.0F)
                        .m_85950_(red, green, blue, alpha).m_7421_(vertex[3], vertex[4]).m_5752_();
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(pose, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        pose.m_85849_();
    }

    public static final class Cube {
        // Per face (down, up, west, north, east, south): 4 corners (bits: max x, y, z), then u1, u2, v1, v2 indices.
        private static final int[][] FACES = {{5, 4, 0, 1, 1, 2, 0, 1}, {3, 2, 6, 7, 2, 3, 1, 0}, {0, 4, 6, 2, 0, 1, 1, 2},
                {1, 0, 2, 3, 1, 2, 1, 2}, {5, 1, 3, 7, 2, 4, 1, 2}, {4, 5, 7, 6, 4, 5, 1, 2}};
        private final float[][] vertices = new float[24][];

        /**
         * Takes one grow for all axes and has no mirror flag, unlike the real cube.
         */
        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float grow, float texWidth, float texHeight) {
            float[] us = {texU, texU + depth, texU + depth + width, texU + depth + 2 * width, texU + 2 * depth + width, texU + 2 * depth + 2 * width};
            float[] vs = {texV, texV + depth, texV + depth + height};
            for (int f = 0; f < 6; f++) {
                int[] face = FACES[f];
                for (int i = 0; i < 4; i++) {
                    int c = face[i];
                    vertices[f * 4 + i] = new float[]{(c & 1) == 0 ? x - grow : x + width + grow, (c & 2) == 0 ? y - grow : y + height + grow,
                            (c & 4) == 0 ? z - grow : z + depth + grow, us[face[i == 0 || i == 3 ? 5 : 4]] / texWidth, vs[face[i < 2 ? 6 : 7]] / texHeight};
                }
            }
        }
    }
}
