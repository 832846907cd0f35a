// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Entity (with Forge's getPersistentData): only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource f_19796_ = RandomSource.m_216335_(System.nanoTime()); // random
    public int f_19797_; // tickCount
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(); // entityData
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private float yHeadRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed;
    private CompoundTag persistentData;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected abstract void m_8097_(); // defineSynchedData

    /**
     * Does nothing, where the real tick runs baseTick.
     */
    public void m_8119_() { // tick
    }

    public boolean m_6469_(DamageSource source, float amount) { // hurt
        return false;
    }

    public EntityType<?> m_6095_() { // getType
        return type;
    }

    public Level m_9236_() { // level
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public UUID m_20148_() { // getUUID
        return uuid;
    }

    public final double m_20185_() { // getX
        return x;
    }

    public final double m_20186_() { // getY
        return y;
    }

    public final double m_20189_() { // getZ
        return z;
    }

    public final Vec3 m_20182_() { // position
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() { // blockPosition
        return BlockPos.m_274561_(x, y, z);
    }

    public float m_20192_() { // getEyeHeight
        return type.height() * 0.85F;
    }

    public final Vec3 m_146892_() { // getEyePosition
        return new Vec3(x, y + m_20192_(), z);
    }

    /**
     * Ignores partialTick and always uses the current rotation, where the real method interpolates
     * from the previous tick's rotation when partialTick is not 1.
     */
    public Vec3 m_20252_(float partialTick) { // getViewVector
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { // getLookAngle
        return m_20252_(1.0F);
    }

    public double m_20280_(Entity other) { // distanceToSqr
        return m_20238_(other.m_20182_());
    }

    public double m_20238_(Vec3 pos) { // distanceToSqr
        Vec3 d = pos.m_82546_(m_20182_());
        return d.m_82526_(d);
    }

    public void m_6034_(double x, double y, double z) { // setPos
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        this.yHeadRot = yRot;
    }

    public float m_146908_() { // getYRot
        return yRot;
    }

    public float m_146909_() { // getXRot
        return xRot;
    }

    public void m_146922_(float yRot) { // setYRot
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) { // setXRot
        this.xRot = xRot;
    }

    public void m_5616_(float yHeadRot) { // setYHeadRot
        this.yHeadRot = yHeadRot;
    }

    public Vec3 m_20184_() { // getDeltaMovement
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) { // setDeltaMovement
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) { // setDeltaMovement
        m_20256_(new Vec3(x, y, z));
    }

    public final AABB m_20191_() { // getBoundingBox
        double w = type.width() / 2.0D;
        return new AABB(x - w, y, z - w, x + w, y + type.height(), z + w);
    }

    /**
     * Only sets a flag, with no removal reason, unlike the real discard.
     */
    public void m_146870_() { // discard
        removed = true;
    }

    public boolean m_213877_() { // isRemoved
        return removed;
    }

    public boolean m_6084_() { // isAlive
        return !removed;
    }

    public boolean m_5833_() { // isSpectator
        return false;
    }

    public MinecraftServer m_20194_() { // getServer
        return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null;
    }

    public void m_213846_(Component message) { // sendSystemMessage
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    /**
     * Also copies head yaw, motion, tick count and synched data, where the real copyPosition only
     * moves to the other entity's position and rotation.
     */
    public void copyPosition(Entity from) {
        m_7678_(from.x, from.y, from.z, from.yRot, from.xRot);
        yHeadRot = from.yHeadRot;
        deltaMovement = from.deltaMovement;
        f_19797_ = from.f_19797_;
        f_19804_.copyFrom(from.f_19804_);
    }

    @Override
    public String toString() {
        return String.format("%s at %.1f %.1f %.1f", type, x, y, z);
    }
}
