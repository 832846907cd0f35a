// Stand-in for Minecraft 1.20.1's net.minecraft.client.multiplayer.ClientLevel: shows the server level's blocks and entities on the client.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ServerLevel server;
    private final Map<Entity, Entity> mirrors = new LinkedHashMap<>();
    private final List<Player> players = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();

    public ClientLevel(ServerLevel server) {
        super(server.levelData(), server.m_46472_(), server.m_6042_(), true);
        this.server = server;
    }

    public ServerLevel server() {
        return server;
    }

    public void setPlayer(LocalPlayer player) {
        players.clear();
        players.add(player);
    }

    @Override
    public List<Player> m_6907_() { // players
        return players;
    }

    @Override
    public List<Entity> entities() {
        return new ArrayList<>(mirrors.values());
    }

    @Override
    public Map<BlockPos, BlockState> placedBlocks() {
        return server.placedBlocks();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return server.m_8055_(pos);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        // Always refuses and leaves blocks unchanged; the real client level does change its own
        // copy of the block.
        return false;
    }

    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        if (except == Minecraft.m_91087_().f_91074_) {
            m_7785_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch, false);
        }
    }

    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) { // playLocalSound
        // Prints a line instead of playing the sound through the sound manager as the real level
        // does; the delay flag is ignored.
        Minecraft.m_91087_().print(String.format("[sound] %s (%s) at %.1f %.1f %.1f", sound.m_11660_(), source.name().toLowerCase(), x, y, z));
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { // addParticle
        // Only the particle id is recorded; no particle is spawned.
        particles.add(particle.id());
    }

    public void sync() {
        List<Entity> live = server.entities().stream().filter(e -> !e.m_213877_()).toList();
        mirrors.keySet().removeIf(e -> {
            boolean gone = !live.contains(e);
            if (gone) {
                Minecraft.m_91087_().print("[entity] - " + mirrors.get(e));
            }
            return gone;
        });
        for (Entity e : live) {
            Entity mirror = mirrors.get(e);
            if (mirror == null) {
                mirror = e.m_6095_().m_20615_(this);
                mirror.copyPosition(e);
                mirrors.put(e, mirror);
                Minecraft.m_91087_().print("[entity] + " + mirror);
            }
            mirror.copyPosition(e);
        }
    }

    public void m_104784_(int x, int y, int z) { // animateTick
        // Each round tests one spot within 15 blocks per axis; the real level also tests a second
        // spot within 31 and runs fluid and ambient effects.
        for (int i = 0; i < 667; i++) {
            BlockPos pos = new BlockPos(x + f_46441_.m_188503_(16) - f_46441_.m_188503_(16), y + f_46441_.m_188503_(16) - f_46441_.m_188503_(16),
                    z + f_46441_.m_188503_(16) - f_46441_.m_188503_(16));
            BlockState state = m_8055_(pos);
            state.m_60734_().m_214162_(state, this, pos, f_46441_);
        }
    }
}
