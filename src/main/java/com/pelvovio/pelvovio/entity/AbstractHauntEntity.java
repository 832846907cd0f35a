/*
 * Supplies the shared base for the haunting monsters: a standard attribute set, a fixed goal list,
 * and server-only hooks that drive an ApparitionBehavior built from the subclass's HauntProfile.
 * Each instance owns its own behavior object and stores the haunted player only as a UUID,
 * resolving it against the ServerLevel on request. The vanish path plays particles and a sound on
 * the server and then removes the entity; it is reused here when the entity takes damage and by
 * subclasses when they reach the player.
 */
package com.pelvovio.pelvovio.entity;

import com.pelvovio.pelvovio.config.PelvoVioConfig;
import com.pelvovio.pelvovio.entity.behavior.ApparitionBehavior;
import com.pelvovio.pelvovio.entity.behavior.HauntProfile;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractHauntEntity extends Monster {
    /**
     * Built per instance from the profile, and advanced only on the server side in each m_8119_
     * call.
     */
    private final ApparitionBehavior behavior;
    /**
     * Only the id is kept, so getHauntingPlayer re-resolves the player on each call instead of
     * holding a reference.
     */
    private UUID hauntingPlayerId;
    private boolean transientHaunt;

    protected AbstractHauntEntity(EntityType<? extends Monster> type, Level level, HauntProfile profile) {
        super(type, level);
        this.behavior = new ApparitionBehavior(profile);
        this.f_21364_ = 0;
    }

    /**
     * Starts from Monster's attribute builder and sets five values: the three parameters plus two
     * fixed ones (32.0 and 0.7) shared by every subclass. CaveSeeker and CorruptedSteve each add
     * one more value on top.
     */
    public static AttributeSupplier.Builder createBaseAttributes(double moveSpeed, double damage, double maxHealth) {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, maxHealth)
                .m_22268_(Attributes.f_22281_, damage)
                .m_22268_(Attributes.f_22279_, moveSpeed)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.7D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority. Subclasses call super and then add their own target goals
        // on f_21346_, which is a separate selector from this one.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.15D, false));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 20.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        // The parent logic runs first. The behavior is skipped when f_46443_ is true, the same
        // check the subclasses use to return early.
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            this.behavior.tick(this);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The parent decides whether the hit landed. Only a landed hit on the server can trigger
        // the vanish, and only when the random draw falls under 0.35.
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && !this.m_9236_().f_46443_ && this.f_19796_.m_188501_() < 0.35F) {
            vanish();
        }
        return hurt;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public void setHauntingPlayer(Player player) {
        this.hauntingPlayerId = player.m_20148_();
    }

    public Player getHauntingPlayer() {
        // Returns null when no id was set or the level is not a ServerLevel; otherwise it returns
        // whatever m_46003_ finds for the id, which callers still null-check.
        if (this.hauntingPlayerId != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            return serverLevel.m_46003_(this.hauntingPlayerId);
        }
        return null;
    }

    public void setTransientHaunt(boolean transientHaunt) {
        this.transientHaunt = transientHaunt;
    }

    public boolean isTransientHaunt() {
        return this.transientHaunt;
    }

    public void playSpawnCue() {
        // Gated by the configured staticBurstChance. The sound plays at volume 0.18, with pitch
        // 0.3 plus up to 0.1 times a random draw.
        if (this.m_9236_() instanceof ServerLevel serverLevel && serverLevel.f_46441_.m_188500_() < PelvoVioConfig.staticBurstChance()) {
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 0.18F, 0.3F + serverLevel.f_46441_.m_188501_() * 0.1F);
        }
    }

    public void vanish() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            RandomSource random = serverLevel.f_46441_;
            // Spawns 14 particles centred 1.0 above the entity's base position, spread by 0.25,
            // 0.55 and 0.25.
            serverLevel.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 14, 0.25D, 0.55D, 0.25D, 0.01D);
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 0.35F, 0.45F + random.m_188501_() * 0.2F);
        }
        // Removal runs on either side, while the particle and sound effects only happen when the
        // level is a ServerLevel.
        this.m_146870_();
    }

}
