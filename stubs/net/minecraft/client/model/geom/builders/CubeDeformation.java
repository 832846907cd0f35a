// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.CubeDeformation.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    /**
     * A single grow; the real class keeps one per axis.
     */
    final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }

    public CubeDeformation m_171469_(float extra) { // extend
        return new CubeDeformation(grow + extra);
    }
}
