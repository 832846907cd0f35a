// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.ShaderInstance.
package net.minecraft.client.renderer;

public class ShaderInstance {
    public ShaderInstance(String name) {
    }
}
