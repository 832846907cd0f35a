// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.vertex.BufferUploader: keeps the last draw.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    private static BufferBuilder.RenderedBuffer lastDrawn;
    private static int draws;

    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) { // drawWithShader
        lastDrawn = buffer;
        draws++;
    }

    public static BufferBuilder.RenderedBuffer lastDrawn() {
        return lastDrawn;
    }

    public static int draws() {
        return draws;
    }
}
