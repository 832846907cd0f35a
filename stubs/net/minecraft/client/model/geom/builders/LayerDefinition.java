// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.LayerDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int texWidth, int texHeight) {
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) { // create
        return new LayerDefinition(mesh, texWidth, texHeight);
    }

    public ModelPart m_171564_() { // bakeRoot
        return mesh.m_171576_().bake(texWidth, texHeight);
    }
}
