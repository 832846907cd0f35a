// Stand-in for Minecraft 1.20.1's net.minecraft.sounds.SoundEvents: only the sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(of("ambient.cave")); // AMBIENT_CAVE
    public static final SoundEvent f_11746_ = of("block.chain.step"); // CHAIN_STEP
    public static final SoundEvent f_11851_ = of("entity.enderman.stare"); // ENDERMAN_STARE
    public static final SoundEvent f_11852_ = of("entity.enderman.teleport"); // ENDERMAN_TELEPORT
    public static final SoundEvent f_11899_ = of("entity.enderman.ambient"); // ENDERMAN_AMBIENT
    public static final SoundEvent f_11983_ = of("block.glass.break"); // GLASS_BREAK
    public static final SoundEvent f_12090_ = of("entity.lightning_bolt.thunder"); // LIGHTNING_BOLT_THUNDER
    public static final Holder.Reference<SoundEvent> f_12355_ = new Holder.Reference<>(of("event.raid.horn")); // RAID_HORN
    public static final SoundEvent f_12374_ = of("block.redstone_torch.burnout"); // REDSTONE_TORCH_BURNOUT
    public static final Holder.Reference<SoundEvent> f_12377_ = new Holder.Reference<>(of("block.respawn_anchor.deplete")); // RESPAWN_ANCHOR_DEPLETE
    public static final SoundEvent f_12404_ = of("particle.soul_escape"); // SOUL_ESCAPE
    public static final SoundEvent f_12563_ = of("entity.wither.spawn"); // WITHER_SPAWN
    public static final SoundEvent f_144112_ = of("block.deepslate.step"); // DEEPSLATE_STEP
    public static final SoundEvent f_215750_ = of("block.sculk_shrieker.shriek"); // SCULK_SHRIEKER_SHRIEK
    public static final SoundEvent f_215766_ = of("entity.warden.nearby_close"); // WARDEN_NEARBY_CLOSE
    public static final SoundEvent f_215777_ = of("entity.warden.angry"); // WARDEN_ANGRY

    private SoundEvents() {
    }

    /**
     * Registers nothing, where Minecraft adds each event to the sound event registry.
     */
    private static SoundEvent of(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }
}
