// Stand-in for Minecraft 1.20.1's net.minecraft.network.Connection: what the integrated server sends its client, delivered in process.
package net.minecraft.network;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public interface Connection {
    void systemMessage(Component message, boolean overlay);

    void sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch);

    void teleported(ServerPlayer player);

    void particles(ParticleOptions particle, double x, double y, double z, int count);
}
