// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleOptions: a particle's kind and settings.
package net.minecraft.core.particles;

public interface ParticleOptions {
    String id();
}
