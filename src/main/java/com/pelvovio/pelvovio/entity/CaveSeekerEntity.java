/*
 * Defines a stalking monster that runs its logic on the server. It picks a player to chase,
 * switches into a rush once it has line of sight within a set distance, and on contact applies
 * three effects and the configured damage before vanishing. The rush flag is synched entity data,
 * so the client-side GeckoLib controller can swap between the idle and rush loops from the same
 * value the server sets. Rush speed grows with the corruption intensity reported by
 * CorruptionScaler, capped at an extra 0.55.
 */
package com.pelvovio.pelvovio.entity;

import com.pelvovio.pelvovio.config.PelvoVioConfig;
import com.pelvovio.pelvovio.entity.behavior.HauntProfile;
import com.pelvovio.pelvovio.system.CorruptionScaler;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CaveSeekerEntity extends AbstractHauntEntity implements GeoEntity {
    /**
     * One profile instance is shared by every CaveSeeker, unlike CorruptedSteve, which builds a
     * new one per entity.
     */
    private static final HauntProfile PROFILE = new HauntProfile(240, 620, 14.0D, 0.85D, false, false, 0.65D, 220);
    /**
     * Synched so that isRushing returns the server's value on the client too, where the animation
     * controller reads it.
     */
    private static final EntityDataAccessor<Boolean> RUSHING = SynchedEntityData.m_135353_(CaveSeekerEntity.class, EntityDataSerializers.f_135035_);
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.cave_seeker.idle");
    private static final RawAnimation RUSH = RawAnimation.begin().thenLoop("animation.cave_seeker.rush");

    /**
     * Counts down once per m_8119_ call and is set to 120 after a contact strike.
     */
    private int rushCooldown;
    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    public CaveSeekerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, PROFILE);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractHauntEntity.createBaseAttributes(0.31D, 8.0D, 34.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers RUSHING with default false. isRushing and setRushing read and write this
        // entry, so it must exist before either runs.
        this.f_19804_.m_135372_(RUSHING, false);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The decrement happens before the client-side return, so the counter also runs on the
        // client.
        if (this.rushCooldown > 0) {
            this.rushCooldown--;
        }
        if (this.m_9236_().f_46443_) {
            return;
        }
        Player player = this.getHauntingPlayer();
        // Falls back to the current target only when the haunted player is missing or fails
        // m_6084_, and only if that target is itself a Player.
        if (player == null || !player.m_6084_()) {
            if (this.m_5448_() instanceof Player targetPlayer) {
                player = targetPlayer;
            }
        }
        // Any failing player check clears the rush flag; nothing else in this method resets it.
        if (player == null || player.m_7500_() || player.m_5833_()) {
            this.setRushing(false);
            return;
        }

        // Worked example: intensity 3 gives (3 - 1) * 0.1 = 0.2, so the rush speed is 1.55.
        // Intensity 6.5 or more is capped at 0.55, giving 1.9. Intensity below 1 makes the boost
        // negative, because only the upper bound is clamped.
        double intensityBoost = Math.min(0.55D, (CorruptionScaler.intensity(this.m_9236_()) - 1.0D) * 0.1D);
        // 484 is 22 squared, the same squared form as the 2.8 * 2.8 contact check below. Once set,
        // the rush stays on even if sight is lost later.
        if (this.m_142582_(player) && this.m_20280_(player) < 484.0D) {
            this.setRushing(true);
        }
        if (this.isRushing()) {
            this.m_6710_(player);
            this.m_21573_().m_5624_(player, 1.35D + intensityBoost);
        }
        // The contact check compares against 2.8 * 2.8 = 7.84 and runs whether or not rushing is
        // set, so a player who comes that close is struck either way.
        if (this.m_20280_(player) < 2.8D * 2.8D && this.rushCooldown == 0) {
            this.rushCooldown = 120;
            // The effect durations are 80, 40 and 30, with the last at amplifier 4; all three are
            // built with their trailing flags false.
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 4, false, false, false));
            // Damage comes from caveSeekerRushDamage, cast from double to float.
            player.m_6469_(this.m_9236_().m_269111_().m_269333_(this), (float) PelvoVioConfig.caveSeekerRushDamage());
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.0F, 0.56F);
            }
            this.vanish();
        }
    }

    public boolean isRushing() {
        return this.f_19804_.m_135370_(RUSHING);
    }

    private void setRushing(boolean rushing) {
        this.f_19804_.m_135381_(RUSHING, rushing);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller uses a 2-tick transition between loops and picks RUSH whenever the
        // synched flag is true, otherwise IDLE.
        controllers.add(new AnimationController<>(this, "main", 2, state -> state.setAndContinue(this.isRushing() ? RUSH : IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }
}
