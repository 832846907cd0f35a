/*
 * Defines a hostile mob that fixes on one player, turns to 180 degrees from that player's
 * m_146908_ value, plays ambient sounds on a random countdown, and removes itself with particles
 * and a sound through vanish(). All logic in m_8119_ after the super call runs only while the
 * level's f_46443_ flag is clear. The target is kept as a UUID and looked up again through the
 * ServerLevel on every call. Being looked at directly gives the player a short effect and sends
 * WHITE_FOG through NetworkHandler before the entity vanishes. A hit from a player teleports that
 * player via InfiniteWorldDimension instead of reaching super.
 */
package com.pelvovio.pelvovio.entity;

import com.pelvovio.pelvovio.network.ClientEffectPacket;
import com.pelvovio.pelvovio.network.NetworkHandler;
import com.pelvovio.pelvovio.world.InfiniteWorldDimension;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class HerobrineEntity extends Monster {
    /**
     * Only the id is stored, so getHauntingPlayer has to resolve it to a Player on every call and
     * nothing here holds the Player object.
     */
    private UUID hauntingPlayerId;
    /**
     * When false, the age, distance, brightness and no-player removal checks in m_8119_ are
     * skipped, though being looked at still makes the entity vanish.
     */
    private boolean transientHaunt;
    /**
     * Counts down once per call. A sound plays when it is 0 and a player is present, and then it
     * is reset to 55 plus m_188503_(70).
     */
    private int ambientCooldown;
    /**
     * Counted only on calls where f_46443_ is clear, and compared with 100 and 240 for transient
     * removal.
     */
    private int ageTicks;

    public HerobrineEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        this.ageTicks++;
        if (this.ambientCooldown > 0) {
            this.ambientCooldown--;
        }

        // Keeps the stored player while m_6084_ holds for it. Otherwise it takes the result of
        // m_45930_ with 20.0 and stores that, so the target changes only once the old one is
        // missing or fails that check.
        Player player = getHauntingPlayer();
        if (player == null || !player.m_6084_()) {
            player = this.m_9236_().m_45930_(this, 20.0D);
            if (player != null) {
                setHauntingPlayer(player);
            }
        }
        if (player == null) {
            // With no player, a transient instance waits until ageTicks passes 100 before
            // vanishing, and a non-transient one just returns and keeps waiting.
            if (transientHaunt && ageTicks > 100) {
                vanish();
            }
            return;
        }

        this.m_21563_().m_24960_(player, 25.0F, 25.0F);
        this.m_146922_(player.m_146908_() + 180.0F);
        this.m_5616_(this.m_146908_());
        this.m_20256_(Vec3.f_82478_);

        // Example: a reset to 55 + 30 gives 85 calls until the next sound. Calls with no player
        // still count down, because the decrement happens before the player lookup.
        if (this.ambientCooldown == 0) {
            playDarkCornerSound();
            this.ambientCooldown = 55 + this.f_19796_.m_188503_(70);
        }

        // This check does not depend on transientHaunt. The 40-length m_7292_ effect and the
        // packet go only to a ServerPlayer, but the entity vanishes either way.
        if (isDirectlyObserved(player)) {
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false, false));
                NetworkHandler.sendEffect(serverPlayer, ClientEffectPacket.Effect.WHITE_FOG);
            }
            vanish();
            return;
        }

        // Any one of three conditions ends a transient instance: ageTicks above 240, an m_20280_
        // to the player above 324.0, or isTooBright at its own block position.
        if (transientHaunt && (ageTicks > 240 || this.m_20280_(player) > 324.0D || isTooBright(this.m_20183_()))) {
            vanish();
        }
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

    /**
     * Returns null when no id is set or when the level is not a ServerLevel. Otherwise it returns
     * whatever m_46003_ gives for the id.
     */
    public Player getHauntingPlayer() {
        if (this.hauntingPlayerId == null || !(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return null;
        }
        return serverLevel.m_46003_(this.hauntingPlayerId);
    }

    public void setTransientHaunt(boolean transientHaunt) {
        this.transientHaunt = transientHaunt;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only a hit with f_46443_ clear and a ServerPlayer from m_7639_ is intercepted. That
        // player is teleported, the entity vanishes, and false is returned without calling super.
        // Every other source takes the super path.
        if (!this.m_9236_().f_46443_ && source.m_7639_() instanceof ServerPlayer player) {
            InfiniteWorldDimension.teleport(player);
            vanish();
            return false;
        }
        return super.m_6469_(source, amount);
    }

    private boolean isDirectlyObserved(Player player) {
        // Compares m_82526_ of the player's m_20252_ vector and the vector between the two
        // m_146892_ positions, both put through m_82541_, against 0.97. m_142582_ must also hold.
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 toEntity = this.m_146892_().m_82546_(player.m_146892_()).m_82541_();
        return look.m_82526_(toEntity) > 0.97D && player.m_142582_(this);
    }

    private boolean isTooBright(BlockPos pos) {
        // Either an m_46803_ value above 4 at pos or m_45527_ being true there is enough on its
        // own.
        return this.m_9236_().m_46803_(pos) > 4 || this.m_9236_().m_45527_(pos);
    }

    private void playDarkCornerSound() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        RandomSource random = serverLevel.f_46441_;
        // m_188499_ picks one of two sounds. The first plays at volume 0.55 with pitch 0.45 plus
        // 0.08 times m_188501_, and the second at 0.45 with pitch 0.4 plus the same term.
        if (random.m_188499_()) {
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11899_, SoundSource.HOSTILE, 0.55F, 0.45F + random.m_188501_() * 0.08F);
        } else {
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12404_, SoundSource.HOSTILE, 0.45F, 0.4F + random.m_188501_() * 0.08F);
        }
    }

    /**
     * The particles and sound need a ServerLevel, but m_146870_ runs in every case, so removal
     * happens even without the effects.
     */
    private void vanish() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            RandomSource random = serverLevel.f_46441_;
            serverLevel.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 16, 0.25D, 0.55D, 0.25D, 0.01D);
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 0.45F, 0.55F + random.m_188501_() * 0.12F);
        }
        this.m_146870_();
    }
}
