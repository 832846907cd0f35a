/*
 * Registers two sound events in the "pelvovio" namespace through one deferred register.
 */
package com.pelvovio.pelvovio.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "pelvovio");

    /**
     * Each SoundEvent is created from a fixed location whose path repeats the registry name, so
     * one id names both the registration and the sound; renaming one string means changing the
     * other with it.
     */
    public static final RegistryObject<SoundEvent> COUNTDOWN_HUNT = SOUND_EVENTS.register(
            "countdown_hunt",
            () -> SoundEvent.m_262824_(new ResourceLocation("pelvovio", "countdown_hunt"))
    );

    public static final RegistryObject<SoundEvent> CAVE_SEEKER_JUMPSCARE = SOUND_EVENTS.register(
            "cave_seeker_jumpscare",
            () -> SoundEvent.m_262824_(new ResourceLocation("pelvovio", "cave_seeker_jumpscare"))
    );

    private ModSounds() {
    }
}
