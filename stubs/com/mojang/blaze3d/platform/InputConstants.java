// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.platform.InputConstants: only what the mod calls.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
    public static boolean m_84830_(long window, int key) { // isKeyDown
        return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
    }
}
