// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.Level, its interfaces flattened in: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")); // OVERWORLD
    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_; // random
    protected final LevelData levelData;
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final DamageSources damageSources = new DamageSources();

    protected Level(LevelData levelData, ResourceKey<Level> dimension, DimensionType dimensionType, boolean clientSide) {
        this.levelData = levelData;
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.m_216335_(levelData.seed ^ dimension.m_135782_().hashCode() ^ (clientSide ? 1 : 0));
    }

    public LevelData levelData() {
        return levelData;
    }

    public abstract List<? extends Player> m_6907_(); // players

    public abstract List<Entity> entities();

    public abstract Map<BlockPos, BlockState> placedBlocks();

    public abstract boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock

    public abstract void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound

    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        return m_7731_(pos, state, 3);
    }

    public boolean m_7967_(Entity entity) { // addFreshEntity
        return false;
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) { // playLocalSound
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { // addParticle
    }

    public ResourceKey<Level> m_46472_() { // dimension
        return dimension;
    }

    public DimensionType m_6042_() { // dimensionType
        return dimensionType;
    }

    public boolean m_5776_() { // isClientSide
        return f_46443_;
    }

    public DamageSources m_269111_() { // damageSources
        return damageSources;
    }

    public long m_46467_() { // getGameTime
        return levelData.gameTime;
    }

    public long m_46468_() { // getDayTime
        return levelData.dayTime;
    }

    public boolean m_46462_() { // isNight
        long time = m_46468_() % 24000L;
        return dimensionType.fixedTime() == null && time >= 13000L && time < 23000L;
    }

    public float m_46942_(float partialTick) { // getTimeOfDay
        long time = dimensionType.fixedTime() != null ? dimensionType.fixedTime() : m_46468_();
        double d = time / 24000.0D - 0.25D;
        d -= Math.floor(d);
        double e = 0.5D - Math.cos(d * Math.PI) / 2.0D;
        return (float) (d * 2.0D + e) / 3.0F;
    }

    public int m_46941_() { // getMoonPhase
        return (int) (m_46468_() / 24000L % 8L + 8L) % 8;
    }

    public BlockPos m_220360_() { // getSharedSpawnPos
        return levelData.spawn;
    }

    public int m_141937_() { // getMinBuildHeight
        return dimensionType.minY();
    }

    public int m_151558_() { // getMaxBuildHeight
        return dimensionType.minY() + dimensionType.height();
    }

    /**
     * Only the build height is checked; Minecraft also requires the chunk holding the position to
     * be loaded.
     */
    public boolean m_46749_(BlockPos pos) { // isLoaded
        return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_();
    }

    /**
     * Scans the column from the top down rather than reading a stored heightmap as Minecraft does,
     * and every type but WORLD_SURFACE is judged by blocksMotion alone.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) { // getHeight
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            BlockState state = m_8055_(new BlockPos(x, y, z));
            if (type == Heightmap.Types.WORLD_SURFACE ? !state.m_60795_() : state.blocksMotion()) {
                return y + 1;
            }
        }
        return m_141937_();
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { // getHeightmapPos
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    public boolean m_45527_(BlockPos pos) { // canSeeSky
        return dimensionType.f_223549_() && pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
    }

    /**
     * Light here is a rough sum: a position that sees the sky gets 15 by day and 4 by night, and
     * each placed block's emission drops by one per block of taxicab distance, walls or not;
     * Minecraft reads both from its light engine.
     */
    public int m_46803_(BlockPos pos) { // getMaxLocalRawBrightness
        int light = m_45527_(pos) ? (m_46462_() ? 4 : 15) : 0;
        for (Map.Entry<BlockPos, BlockState> e : placedBlocks().entrySet()) {
            BlockPos p = e.getKey();
            int distance = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_())
                    + Math.abs(p.m_123343_() - pos.m_123343_());
            light = Math.max(light, e.getValue().m_60791_() - distance);
        }
        return light;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        List<Entity> all = new ArrayList<>(entities());
        all.addAll(m_6907_());
        for (Entity entity : all) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public Player m_45930_(Entity from, double distance) { // getNearestPlayer
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player player : m_6907_()) {
            double d = player.m_20280_(from);
            if (!player.m_5833_() && player.m_6084_() && d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    public Player m_46003_(UUID uuid) { // getPlayerByUUID
        for (Player player : m_6907_()) {
            if (player.m_20148_().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
}
