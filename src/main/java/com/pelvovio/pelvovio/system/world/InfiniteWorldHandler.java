/*
 * Keeps death in the infinite-world dimension from losing anything. When a player dies there, the
 * drops are added back to the player's inventory and the drop event is cancelled. The respawn
 * clone copies inventory, experience, score and food and sets a return tag. On respawn, that tag
 * sends the player back to the overworld through InfiniteWorldDimension.
 */
package com.pelvovio.pelvovio.system.world;

import com.pelvovio.pelvovio.world.InfiniteWorldDimension;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class InfiniteWorldHandler {
    public static final InfiniteWorldHandler INSTANCE = new InfiniteWorldHandler();

    private InfiniteWorldHandler() {
    }

    @SubscribeEvent
    public void onPlayerDrops(LivingDropsEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && InfiniteWorldDimension.isInfiniteWorld(player.m_9236_())) {
            // Each drop's stack goes back through m_36054_, and cancelling the event keeps the
            // drops out of the world.
            event.getDrops().forEach(drop -> player.m_150109_().m_36054_(drop.m_32055_()));
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onClone(PlayerEvent.Clone event) {
        if (!(event.getEntity() instanceof ServerPlayer newPlayer) || !(event.getOriginal() instanceof ServerPlayer original)) {
            return;
        }
        // Dying in the infinite world keeps inventory, experience, score and food
        if (event.isWasDeath() && InfiniteWorldDimension.isInfiniteWorld(original.m_9236_())) {
            newPlayer.m_150109_().m_36006_(original.m_150109_());
            newPlayer.f_36078_ = original.f_36078_;
            newPlayer.f_36079_ = original.f_36079_;
            newPlayer.f_36080_ = original.f_36080_;
            newPlayer.m_36397_(original.m_36344_());
            newPlayer.m_36324_().m_38705_(original.m_36324_().m_38702_());
            newPlayer.m_36324_().m_38717_(original.m_36324_().m_38722_());
            // Set only after a death in the infinite world; onRespawn reads this flag.
            newPlayer.getPersistentData().m_128379_(InfiniteWorldDimension.RETURN_TAG, true);
        }
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // A player carrying the tag set in onClone is handed to
        // InfiniteWorldDimension.returnToOverworld.
        if (player.getPersistentData().m_128471_(InfiniteWorldDimension.RETURN_TAG)) {
            InfiniteWorldDimension.returnToOverworld(player);
        }
    }
}
