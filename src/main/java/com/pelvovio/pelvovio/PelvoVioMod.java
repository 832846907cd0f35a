/*
 * Sets the mod up when Forge constructs it. It initializes GeckoLib and the network handler,
 * registers the common config, attaches each deferred registry and the attribute listener to the
 * mod event bus, and subscribes the world systems and command registration to the global Forge
 * bus. Client-only setup is handed to PelvoVioClient only when the physical side is the client, so
 * the renderer and pack wiring is skipped on a dedicated server.
 */
package com.pelvovio.pelvovio;

import com.pelvovio.pelvovio.client.PelvoVioClient;
import com.pelvovio.pelvovio.command.PelvoVioCommands;
import com.pelvovio.pelvovio.config.PelvoVioConfig;
import com.pelvovio.pelvovio.network.NetworkHandler;
import com.pelvovio.pelvovio.registry.ModBlocks;
import com.pelvovio.pelvovio.registry.ModCreativeTabs;
import com.pelvovio.pelvovio.registry.ModEntities;
import com.pelvovio.pelvovio.registry.ModItems;
import com.pelvovio.pelvovio.registry.ModSounds;
import com.pelvovio.pelvovio.system.world.AnomalyEventManager;
import com.pelvovio.pelvovio.system.world.DoomCountdownSystem;
import com.pelvovio.pelvovio.system.world.HorrorEventManager;
import com.pelvovio.pelvovio.system.world.InfiniteWorldHandler;
import com.pelvovio.pelvovio.system.world.PhantomSteveSystem;
import com.pelvovio.pelvovio.system.world.TemporaryCorruptionManager;
import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(PelvoVioMod.MOD_ID)
public class PelvoVioMod {
    public static final String MOD_ID = "pelvovio";
    public static final Logger LOGGER = LogUtils.getLogger();

    public PelvoVioMod() {
        // The mod bus carries loading and registry events, while MinecraftForge.EVENT_BUS below
        // carries game-time events, so each listener has to go on the bus that fires its event.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        GeckoLib.initialize();
        NetworkHandler.register();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PelvoVioConfig.SPEC);

        // Each deferred register is attached here, inside the constructor, so its entries are
        // created when Forge later fires the registry events on this bus.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModSounds.SOUND_EVENTS.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        modBus.addListener(ModEntities::registerAttributes);

        // Registering an instance subscribes its non-static event-handler methods, so each system
        // is a single shared object receiving Forge bus events.
        MinecraftForge.EVENT_BUS.register(AnomalyEventManager.INSTANCE);
        MinecraftForge.EVENT_BUS.register(DoomCountdownSystem.INSTANCE);
        MinecraftForge.EVENT_BUS.register(HorrorEventManager.INSTANCE);
        MinecraftForge.EVENT_BUS.register(InfiniteWorldHandler.INSTANCE);
        MinecraftForge.EVENT_BUS.register(PhantomSteveSystem.INSTANCE);
        MinecraftForge.EVENT_BUS.register(TemporaryCorruptionManager.INSTANCE);

        MinecraftForge.EVENT_BUS.addListener(PelvoVioCommands::register);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            PelvoVioClient.init(modBus);
        }
    }
}
