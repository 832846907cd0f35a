// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.vertex.VertexConsumer.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z); // vertex

    VertexConsumer m_6122_(int red, int green, int blue, int alpha); // color

    VertexConsumer m_7421_(float u, float v); // uv

    void m_5752_(); // endVertex

    default VertexConsumer m_85950_(float red, float green, float blue, float alpha) { // color
        return m_6122_((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) { // vertex
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return m_5483_(v.x(), v.y(), v.z());
    }
}
