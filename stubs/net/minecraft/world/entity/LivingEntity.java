// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.LivingEntity: health, effects, sight; only what the mod calls.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    protected boolean dead;
    public int f_20919_; // deathTime

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type);
        this.health = m_21233_();
    }

    @Override
    protected void m_8097_() { // defineSynchedData
    }

    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    public double m_21133_(Attribute attribute) { // getAttributeValue
        return attributes.m_22245_(attribute);
    }

    public float m_21223_() { // getHealth
        return health;
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public final float m_21233_() { // getMaxHealth
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() { // isDeadOrDying
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() { // isAlive
        return super.m_6084_() && !m_21224_();
    }

    public RandomSource m_217043_() { // getRandom
        return f_19796_;
    }

    public MobType m_6336_() { // getMobType
        return MobType.f_21640_;
    }

    /**
     * Unlike vanilla, keeps no weaker effect hidden underneath and fires no Forge effect events.
     */
    public boolean m_7292_(MobEffectInstance effect) { // addEffect
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_()
                || (effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_())) {
            effects.put(effect.m_19544_(), effect);
            return true;
        }
        return false;
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() { // getActiveEffectsMap
        return effects;
    }

    public boolean m_21023_(MobEffect effect) { // hasEffect
        return effects.containsKey(effect);
    }

    /**
     * No armor, invulnerability ticks or Forge hurt events here.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (m_9236_().f_46443_ || m_213877_() || m_21224_()) {
            return false;
        }
        m_21153_(health - amount);
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /**
     * Discards at once, with no loot, death event or death animation.
     */
    public void m_6667_(DamageSource source) { // die
        dead = true;
        m_146870_();
    }

    public boolean m_142582_(Entity other) { // hasLineOfSight
        if (other.m_9236_() != m_9236_()) {
            return false;
        }
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        double distance = to.m_82546_(from).m_82553_();
        if (distance > 128.0D) {
            return false;
        }
        // Samples every 0.1 blocks for motion-blocking states, where vanilla clips against
        // collision shapes.
        for (double t = 0; t <= distance; t += 0.1D) {
            Vec3 p = from.m_82549_(to.m_82546_(from).m_82490_(t / Math.max(distance, 1.0E-6D)));
            if (m_9236_().m_8055_(BlockPos.m_274446_(p)).blocksMotion()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (m_21224_()) {
            f_20919_++;
        }
        // Effects only count down; their per-tick actions never run.
        effects.values().removeIf(effect -> !effect.m_19552_());
    }
}
