// Stand-in.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    public ResourceLocation name;
    public Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) { return new MessageBuilder<>(type); }

    /**
     * Stands in for network sending: delivers in-process only to the local serverPlayer, dropping
     * others.
     */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        if (target.player() == Minecraft.m_91087_().serverPlayer) deliver(message, null);
    }

    public void sendToServer(Object message) { deliver(message, Minecraft.m_91087_().serverPlayer); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        MessageBuilder<M> m = (MessageBuilder<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        m.encoder.accept(message, buf);
        M decoded = m.decoder.apply(buf);
        if (buf.isReadable()) throw new IllegalStateException("Packet not read whole");
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // Runs the handler immediately on the calling thread, unlike Forge's consumerMainThread,
        // which queues it for the main thread.
        m.consumer.accept(decoded, () -> context);
    }

    public class MessageBuilder<M> {
        Class<M> type;
        BiConsumer<M, FriendlyByteBuf> encoder;
        Function<FriendlyByteBuf, M> decoder;
        BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() { messages.put(type, this); }
    }
}
