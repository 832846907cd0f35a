// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkEvent.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, Minecraft.m_91087_()::m_6937_);
        }

        /**
         * Does nothing here; Forge records the packet as handled.
         */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
