// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.DustParticleOptions: coloured dust.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    @Override
    public String id() {
        // Uses the default locale, unlike Minecraft, which formats with Locale.ROOT.
        return String.format("minecraft:dust %.2f %.2f %.2f %.2f", color.x, color.y, color.z, scale);
    }
}
