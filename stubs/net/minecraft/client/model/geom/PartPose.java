// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.PartPose.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    public static final PartPose f_171404_ = m_171419_(0.0F, 0.0F, 0.0F); // ZERO

    public static PartPose m_171419_(float x, float y, float z) { // offset
        return new PartPose(x, y, z, 0.0F, 0.0F, 0.0F);
    }

    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) { // offsetAndRotation
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
