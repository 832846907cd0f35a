// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.platform.Window: a real GLFW window (no client API), GUI scale 2.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public final class Window {
    private final long handle;
    private int width;
    private int height;

    public Window(int width, int height, String title) {
        if (!GLFW.glfwInit()) throw new IllegalStateException("No display: run under xvfb-run");
        GLFW.glfwDefaultWindowHints();
        // No GL context is made here, unlike Minecraft's Window, which creates an OpenGL context.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
        handle = GLFW.glfwCreateWindow(width, height, title, 0L, 0L);
        if (handle == 0L) {
            GLFW.glfwTerminate();
            throw new IllegalStateException("No display: run under xvfb-run");
        }
        this.width = width;
        this.height = height;
    }

    public long m_85439_() { // getWindow
        return handle;
    }

    public int m_85445_() { // getGuiScaledWidth
        refresh();
        // The GUI scale is fixed at 2 with rounding up; Minecraft's Window derives its scale from
        // the options and the window size.
        return (width + 1) / 2;
    }

    public int m_85446_() { // getGuiScaledHeight
        refresh();
        return (height + 1) / 2;
    }

    private void refresh() {
        int[] w = new int[1];
        int[] h = new int[1];
        GLFW.glfwGetFramebufferSize(handle, w, h);
        if (w[0] <= 0 || h[0] <= 0) GLFW.glfwGetWindowSize(handle, w, h);
        if (w[0] > 0 && h[0] > 0) {
            width = w[0];
            height = h[0];
        }
    }

    public void pollEvents() {
        GLFW.glfwPollEvents();
    }
}
