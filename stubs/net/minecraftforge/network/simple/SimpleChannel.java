// Stand-in for Forge's SimpleChannel in one JVM: a packet is encoded, decoded and handled; to a player only
// when the client is bound to that player, to the server with the client's player as sender.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public final ResourceLocation name;
    public final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) { return new MessageBuilder<>(type, id); }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        if (target.player() == Minecraft.m_91087_().serverPlayer) deliver(message, null);
    }

    public void sendToServer(Object message) { deliver(message, Minecraft.m_91087_().serverPlayer); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        MessageBuilder<M> m = (MessageBuilder<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered packet " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        m.encoder.accept(message, buf);
        M decoded = m.decoder.apply(buf);
        if (buf.isReadable()) throw new IllegalStateException("Packet " + m.type.getSimpleName() + " was not read whole");
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        m.consumer.accept(decoded, () -> context);
    }

    public class MessageBuilder<M> {
        final Class<M> type;
        final int id;
        BiConsumer<M, FriendlyByteBuf> encoder;
        Function<FriendlyByteBuf, M> decoder;
        BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type, int id) { this.type = type; this.id = id; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() {
            if (messages.values().stream().anyMatch(o -> o.id == id) || messages.containsKey(type)) throw new IllegalStateException("Duplicate packet " + id);
            messages.put(type, this);
        }
    }
}
