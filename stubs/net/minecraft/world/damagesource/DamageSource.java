// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSource: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity attacker;

    public DamageSource(String type, Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public Entity m_7639_() { // getEntity
        return attacker;
    }

    public String m_19385_() { // getMsgId
        return type;
    }
}
