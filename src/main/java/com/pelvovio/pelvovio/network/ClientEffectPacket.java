/*
 * Carries a single Effect value to the client. On receipt it maps that value to one
 * FakeErrorSystem call, or for CRASH to CrashSimulationSystem.armCrash(30). NetworkHandler pairs
 * encode and decode, and handle defers the switch through enqueueWork while marking the packet
 * handled at once.
 */
package com.pelvovio.pelvovio.network;

import com.pelvovio.pelvovio.system.crash.CrashSimulationSystem;
import com.pelvovio.pelvovio.system.error.FakeErrorSystem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClientEffectPacket {
    /**
     * Both sides need the same constants, because the value is written and read as this enum type.
     */
    public enum Effect {
        JUMPSCARE,
        LOADING_SCREEN,
        OVERLAY,
        TEXTURE_LOSS,
        COUNTDOWN_HUNT_START,
        WHITE_FOG,
        STEVE_JOIN,
        GAMEPLAY_GLITCH,
        MINIMIZE_WINDOW,
        WINDOW_PANIC,
        CORRUPTED_STEVE_JUMPSCARE,
        CRASH
    }

    private final Effect effect;

    public ClientEffectPacket(Effect effect) {
        this.effect = effect;
    }

    /**
     * Must mirror decode: exactly one enum value is written and one is read.
     */
    public static void encode(ClientEffectPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130068_(packet.effect);
    }

    public static ClientEffectPacket decode(FriendlyByteBuf buffer) {
        return new ClientEffectPacket(buffer.m_130066_(Effect.class));
    }

    public static void handle(ClientEffectPacket packet, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // This is a switch statement with no default, so a constant without a case does
            // nothing on receipt.
            switch (packet.effect) {
                case JUMPSCARE -> FakeErrorSystem.INSTANCE.forceJumpscare();
                case LOADING_SCREEN -> FakeErrorSystem.INSTANCE.forceLoadingScreen();
                case OVERLAY -> FakeErrorSystem.INSTANCE.forceOverlay();
                case TEXTURE_LOSS -> FakeErrorSystem.INSTANCE.forceTextureLoss();
                case COUNTDOWN_HUNT_START -> FakeErrorSystem.INSTANCE.forceCountdownHuntStart();
                case WHITE_FOG -> FakeErrorSystem.INSTANCE.forceWhiteFog();
                case STEVE_JOIN -> FakeErrorSystem.INSTANCE.forceSteveJoin();
                case GAMEPLAY_GLITCH -> FakeErrorSystem.INSTANCE.forceGameplayGlitch();
                case MINIMIZE_WINDOW -> FakeErrorSystem.INSTANCE.forceMinimizeWindow();
                case WINDOW_PANIC -> FakeErrorSystem.INSTANCE.forceWindowPanic();
                case CORRUPTED_STEVE_JUMPSCARE -> FakeErrorSystem.INSTANCE.forceCorruptedSteveJumpscare();
                case CRASH -> CrashSimulationSystem.INSTANCE.armCrash(30);
            }
        });
        // Runs right away, before the queued work has executed.
        context.setPacketHandled(true);
    }
}
