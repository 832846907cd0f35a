// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.vertex.BufferBuilder: records vertices, no GL.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    private final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, u, v, red, green, blue, alpha;

    /**
     * Mode and format are ignored and a second begin is not refused, unlike Minecraft, which
     * throws "Already building!".
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { // begin
        vertices.clear();
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) { // vertex
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) { // uv
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { // color
        this.red = red / 255.0F;
        this.green = green / 255.0F;
        this.blue = blue / 255.0F;
        this.alpha = alpha / 255.0F;
        return this;
    }

    @Override
    public void m_5752_() { // endVertex
        vertices.add(new Vertex(x, y, z, u, v, red, green, blue, alpha));
    }

    public RenderedBuffer m_231175_() { // end
        RenderedBuffer buffer = new RenderedBuffer(List.copyOf(vertices));
        vertices.clear();
        return buffer;
    }

    public record Vertex(float x, float y, float z, float u, float v, float red, float green, float blue, float alpha) {
    }

    public record RenderedBuffer(List<Vertex> vertices) {
    }
}
