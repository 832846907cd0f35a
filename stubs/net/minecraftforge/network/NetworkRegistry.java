// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkRegistry.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    public static Map<ResourceLocation, SimpleChannel> channels() {
        return CHANNELS;
    }

    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version;
        private Predicate<String> accepted = v -> true;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder(name);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
            this.accepted = this.accepted.and(accepted);
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
            this.accepted = this.accepted.and(accepted);
            return this;
        }

        public SimpleChannel simpleChannel() {
            String v = version.get();
            // Both predicates are merged and tested against the channel's own version here; Forge
            // tests them against the remote side's version.
            if (!accepted.test(v)) {
                throw new IllegalStateException("Channel " + name + " refuses its own protocol version " + v);
            }
            SimpleChannel channel = new SimpleChannel();
            // A repeated name quietly replaces the earlier channel; Forge rejects it.
            CHANNELS.put(name, channel);
            return channel;
        }
    }
}
