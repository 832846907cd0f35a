// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final List<BiFunction<Float, Float, ModelPart.Cube>> cubes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder m_171558_() { // create
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) { // texOffs
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) { // addBox
        int u = this.u, v = this.v;
        cubes.add((texWidth, texHeight) -> new ModelPart.Cube(u, v, x, y, z, width, height, depth, deformation.grow, texWidth, texHeight));
        return this;
    }
}
