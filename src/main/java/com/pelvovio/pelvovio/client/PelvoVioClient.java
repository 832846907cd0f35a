/*
 * Wires up the client side. init is called from the mod constructor with the mod event bus. It
 * adds mod-bus listeners for entity renderers, model layer definitions and pack finders, and it
 * subscribes three client systems and the client command event on the Forge bus. Each private
 * listener only passes its event on to the class that does the work, so that work runs later, when
 * Forge fires the matching event, not during init.
 */
package com.pelvovio.pelvovio.client;

import com.pelvovio.pelvovio.client.render.CaveSeekerRenderer;
import com.pelvovio.pelvovio.client.render.CorruptedSteveRenderer;
import com.pelvovio.pelvovio.client.render.HerobrineRenderer;
import com.pelvovio.pelvovio.client.render.ModModelLayers;
import com.pelvovio.pelvovio.client.render.model.CaveSeekerModel;
import com.pelvovio.pelvovio.registry.ModEntities;
import com.pelvovio.pelvovio.system.crash.CrashSimulationSystem;
import com.pelvovio.pelvovio.system.error.FakeErrorSystem;
import com.pelvovio.pelvovio.system.sound.HorrorSoundSystem;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class PelvoVioClient {
    private PelvoVioClient() {
    }

    public static void init(IEventBus modBus) {
        // addListener takes each event type from the method's parameter, so each method runs only
        // for its own event.
        modBus.addListener(PelvoVioClient::registerRenderers);
        modBus.addListener(PelvoVioClient::registerLayerDefinitions);
        modBus.addListener(PelvoVioClient::registerPackFinders);

        MinecraftForge.EVENT_BUS.register(FakeErrorSystem.INSTANCE);
        MinecraftForge.EVENT_BUS.register(HorrorSoundSystem.INSTANCE);
        MinecraftForge.EVENT_BUS.register(CrashSimulationSystem.INSTANCE);

        // The client command event is fired on the Forge bus, not the mod bus, so it is attached
        // here rather than above.
        MinecraftForge.EVENT_BUS.addListener(PelvoVioClient::registerClientCommands);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The entity types are read with get() only inside this event, which fires after
        // registration has filled ModEntities.
        event.registerEntityRenderer(ModEntities.CAVE_SEEKER.get(), CaveSeekerRenderer::new);
        event.registerEntityRenderer(ModEntities.HEROBRINE.get(), HerobrineRenderer::new);
        event.registerEntityRenderer(ModEntities.CORRUPTED_STEVE.get(), CorruptedSteveRenderer::new);
    }

    private static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Only the cave seeker needs its own layer definition, because the other two renderers use
        // the vanilla player layer. It must be registered under the same location
        // CaveSeekerRenderer passes to its context.
        event.registerLayerDefinition(ModModelLayers.CAVE_SEEKER, CaveSeekerModel::createBodyLayer);
    }

    private static void registerClientCommands(RegisterClientCommandsEvent event) {
        ClientCommands.register(event);
    }

    private static void registerPackFinders(AddPackFindersEvent event) {
        ClientNostalgiaManager.onAddPackFinders(event);
    }
}
