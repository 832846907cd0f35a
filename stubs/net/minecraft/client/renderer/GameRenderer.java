// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.GameRenderer.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance positionTexColorShader = new ShaderInstance("position_tex_color");

    /**
     * Never null here; Minecraft's returns null until shaders load.
     */
    public static ShaderInstance m_172820_() { // getPositionTexColorShader
        return positionTexColorShader;
    }
}
