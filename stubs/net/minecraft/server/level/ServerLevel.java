// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerLevel: flat terrain under a map of set blocks, entities and players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<BlockState> layers;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server, LevelData data, ResourceKey<Level> dimension, DimensionType type, List<BlockState> layers) {
        super(data, dimension, type, false);
        this.server = server;
        this.layers = layers;
    }

    public MinecraftServer m_7654_() { // getServer
        return server;
    }

    @Override
    public List<ServerPlayer> m_6907_() { // players
        return players;
    }

    @Override
    public List<Entity> entities() {
        return entities;
    }

    @Override
    public Map<BlockPos, BlockState> placedBlocks() {
        return blocks;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        BlockState set = blocks.get(pos);
        if (set != null) {
            return set;
        }
        int index = pos.m_123342_() - m_141937_();
        return index >= 0 && index < layers.size() ? layers.get(index) : Blocks.f_50016_.m_49966_();
    }

    /**
     * Flags are ignored, and no neighbour updates, block callbacks or client updates follow,
     * unlike Minecraft.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        if (!m_46749_(pos)) {
            return false;
        }
        int index = pos.m_123342_() - m_141937_();
        BlockState terrain = index < layers.size() ? layers.get(index) : Blocks.f_50016_.m_49966_();
        if (state.equals(terrain)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.m_7949_(), state);
        }
        return true;
    }

    public long m_7328_() { // getSeed
        return levelData.seed;
    }

    public void m_8615_(long time) { // setDayTime
        if (m_46472_() == Level.f_46428_) {
            levelData.dayTime = time;
        }
    }

    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) { // setWeatherParameters
        levelData.clearTime = clearTime;
        levelData.rainTime = weatherTime;
        levelData.raining = raining;
        levelData.thundering = thundering;
    }

    /**
     * Minecraft may refuse the entity, for a duplicate UUID or a cancelled EntityJoinLevelEvent;
     * here it is always added.
     */
    @Override
    public boolean m_7967_(Entity entity) { // addFreshEntity
        entity.setLevel(this);
        if (entity instanceof ServerPlayer player) {
            players.add(player);
        } else {
            entities.add(entity);
        }
        return true;
    }

    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        double range = volume > 1.0F ? 16.0D * volume : 16.0D;
        for (ServerPlayer player : players) {
            double dx = player.m_20185_() - (pos.m_123341_() + 0.5D);
            double dy = player.m_20186_() - (pos.m_123342_() + 0.5D);
            double dz = player.m_20189_() - (pos.m_123343_() + 0.5D);
            if (player != except && player.f_8906_ != null && dx * dx + dy * dy + dz * dz < range * range) {
                player.f_8906_.sound(sound, source, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, volume, pitch);
            }
        }
    }

    /**
     * Minecraft sends only to players within 32 blocks and passes the spread and speed; this stub
     * uses 512 blocks and drops both.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
        int sent = 0;
        for (ServerPlayer player : players) {
            if (player.f_8906_ != null && player.m_20238_(new net.minecraft.world.phys.Vec3(x, y, z)) < 512.0D * 512.0D) {
                player.f_8906_.particles(particle, x, y, z, count);
                sent++;
            }
        }
        return sent;
    }

    public void tick() {
        if (m_46472_() == Level.f_46428_) {
            levelData.gameTime++;
            levelData.dayTime++;
            // Weather only counts down to clear; unlike Minecraft, rain never starts by itself and
            // thunder has no timer of its own.
            if (levelData.clearTime > 0) {
                levelData.clearTime--;
            } else if (levelData.rainTime > 0 && --levelData.rainTime == 0) {
                levelData.raining = false;
                levelData.thundering = false;
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
        for (ServerPlayer player : new ArrayList<>(players)) {
            if (player.m_9236_() == this && !player.m_213877_()) {
                player.f_19797_++;
                player.m_8119_();
                if (player.m_9236_() == this && player.m_6084_()) {
                    player.checkInsideBlocks();
                }
            }
        }
    }
}
