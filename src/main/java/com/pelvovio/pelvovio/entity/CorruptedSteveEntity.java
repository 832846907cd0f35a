/*
 * Implements a three-stage stalker that runs on the server. It stands still until it sees a chosen
 * player within range, stares for a fixed count, then rushes. On contact it sends a jumpscare
 * effect packet, deals damage and vanishes. The stage is held in three fields: hasSeenTarget,
 * stareTicks and rushing. They are reset together whenever no valid player is available, and the
 * damage override forces them straight into the rush.
 */
package com.pelvovio.pelvovio.entity;

import com.pelvovio.pelvovio.entity.behavior.HauntProfile;
import com.pelvovio.pelvovio.network.ClientEffectPacket;
import com.pelvovio.pelvovio.network.NetworkHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CorruptedSteveEntity extends AbstractHauntEntity {
    /**
     * The number of m_8119_ calls spent staring before the rush starts.
     */
    private static final int STARE_TICKS = 80;

    private int stareTicks;
    private boolean hasSeenTarget;
    private boolean rushing;

    public CorruptedSteveEntity(EntityType<? extends Monster> type, Level level) {
        // Unlike CaveSeeker, each instance gets its own HauntProfile.
        super(type, level, new HauntProfile(260, 900, 18.0D, 0.95D, false, false, 0.45D, 260));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractHauntEntity.createBaseAttributes(0.39D, 10.0D, 24.0D)
                .m_22268_(Attributes.f_22284_, 1.0D);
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
        if (this.m_9236_().f_46443_) {
            return;
        }
        Player player = this.getHauntingPlayer();
        if (player == null || !player.m_6084_()) {
            if (this.m_5448_() instanceof Player targetPlayer) {
                player = targetPlayer;
            }
        }
        // All three stage fields clear together, so a returning player triggers a fresh sighting
        // and a full stare.
        if (player == null || player.m_7500_() || player.m_5833_()) {
            this.rushing = false;
            this.hasSeenTarget = false;
            this.stareTicks = 0;
            return;
        }

        this.m_6710_(player);
        this.m_21563_().m_24960_(player, 40.0F, 40.0F);
        // 400 is 20 squared, in the same squared form as the 2.7 * 2.7 contact check below.
        if (!this.hasSeenTarget && this.m_142582_(player) && this.m_20280_(player) < 400.0D) {
            this.hasSeenTarget = true;
            this.stareTicks = STARE_TICKS;
        }
        if (!this.hasSeenTarget) {
            // Before the sighting, path following stops and horizontal motion is zeroed while the
            // vertical component is kept, so the entity can still fall.
            this.m_21573_().m_26573_();
            this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
            return;
        }
        if (this.hasSeenTarget && !this.rushing) {
            this.m_21573_().m_26573_();
            this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
            // Trace: the sighting call sets 80 and immediately decrements it to 79. After 80
            // decrementing calls in all, the next call finds 0, starts the rush, and falls through
            // to the chase in that same call.
            if (this.stareTicks > 0) {
                this.stareTicks--;
                return;
            }
            this.rushing = true;
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_215777_, SoundSource.HOSTILE, 1.1F, 0.7F);
            }
        }
        if (this.rushing) {
            // The chase speed is a fixed 1.68 and is not scaled by corruption intensity.
            this.m_21573_().m_5624_(player, 1.68D);
            if (this.m_20280_(player) < 2.7D * 2.7D) {
                // The jumpscare packet needs a ServerPlayer; any other Player still takes the 8
                // damage.
                if (player instanceof ServerPlayer serverPlayer) {
                    NetworkHandler.sendEffect(serverPlayer, ClientEffectPacket.Effect.CORRUPTED_STEVE_JUMPSCARE);
                }
                player.m_6469_(this.m_9236_().m_269111_().m_269333_(this), 8.0F);
                this.vanish();
            }
        }
    }

    public boolean isRushing() {
        return this.rushing;
    }

    public boolean isStaring() {
        // Turns false at the point stareTicks reaches 0, one call before rushing becomes true.
        return this.hasSeenTarget && !this.rushing && this.stareTicks > 0;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The fields are set before the parent is called, so any hit skips the stare even if the
        // parent rejects it. The parent may also vanish this entity on a landed hit.
        this.rushing = true;
        this.hasSeenTarget = true;
        this.stareTicks = 0;
        return super.m_6469_(source, amount);
    }
}
