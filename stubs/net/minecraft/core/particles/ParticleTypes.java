// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleTypes: only the particles the mod names.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:smoke"); // SMOKE

    private ParticleTypes() {
    }
}
