/*
 * Owns one SimpleChannel and registers ClientEffectPacket on it as a PLAY_TO_CLIENT message.
 * sendEffect depends on register having added that message type first.
 */
package com.pelvovio.pelvovio.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides accept only the exact PROTOCOL_VERSION string, so changing it makes sides with
     * different values incompatible.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("pelvovio", "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .simpleChannel();
    /**
     * Next message id, taken and incremented by each registration, so the first one gets 0.
     */
    private static int packetId;

    private NetworkHandler() {
    }

    public static void register() {
        CHANNEL.messageBuilder(ClientEffectPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ClientEffectPacket::encode)
                .decoder(ClientEffectPacket::decode)
                .consumerMainThread(ClientEffectPacket::handle)
                .add();
    }

    public static void sendEffect(ServerPlayer player, ClientEffectPacket.Effect effect) {
        // Sends to the given player only, through PacketDistributor.PLAYER.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ClientEffectPacket(effect));
    }
}
