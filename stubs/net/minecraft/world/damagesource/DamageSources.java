// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSources: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { // mobAttack
        return new DamageSource("mob", mob);
    }

    public DamageSource m_269425_() { // magic
        return new DamageSource("magic", null);
    }

    public DamageSource m_269075_(Player player) { // playerAttack
        return new DamageSource("player", player);
    }

    public DamageSource m_269341_() { // genericKill
        return new DamageSource("genericKill", null);
    }
}
