// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Mob: goals (stored), look control, straight-line navigation, target.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    protected final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected int f_21364_ = 5; // xpReward
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() { // registerGoals
    }

    public LookControl m_21563_() { // getLookControl
        return lookControl;
    }

    public PathNavigation m_21573_() { // getNavigation
        return navigation;
    }

    public void m_6710_(LivingEntity target) { // setTarget
        this.target = target;
    }

    public LivingEntity m_5448_() { // getTarget
        return target;
    }

    public boolean m_6785_(double distanceToClosestPlayer) { // removeWhenFarAway
        return true;
    }

    protected boolean m_8028_() { // shouldDespawnInPeaceful
        return false;
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        // Only navigation advances here; goal and target selectors never run, unlike the real
        // mob's server AI step.
        if (!m_9236_().f_46443_ && !m_213877_()) {
            navigation.m_7638_();
        }
    }
}
