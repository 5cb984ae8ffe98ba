// Stand-in for NetworkRegistry.ChannelBuilder.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.simple.*;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private ResourceLocation name;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }
        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }
        /**
         * Version arguments are ignored; Forge checks them when peers connect.
         */
        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { return this; }
        public ChannelBuilder clientAcceptedVersions(Predicate<String> client) { return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> server) { return this; }
        public SimpleChannel simpleChannel() { return new SimpleChannel(name); }
    }
}
