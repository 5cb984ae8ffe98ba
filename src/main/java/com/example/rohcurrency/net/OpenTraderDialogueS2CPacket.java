package com.example.rohcurrency.net;

import com.example.rohcurrency.client.screen.TraderDialogueScreen;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: tells the client to show the dialogue screen for the given trader entity.
 */
public class OpenTraderDialogueS2CPacket {
    private final int entityId;
    private final TraderKind kind;

    public OpenTraderDialogueS2CPacket(int entityId, TraderKind kind) {
        this.entityId = entityId; this.kind = kind;
    }

    public static void encode(OpenTraderDialogueS2CPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        // The enum is sent by its ordinal, so reordering TraderKind constants breaks clients
        // running a different build.
        buf.m_130068_(msg.kind);
    }

    public static OpenTraderDialogueS2CPacket decode(FriendlyByteBuf buf) {
        int id = buf.readInt();
        TraderKind kind = buf.m_130066_(TraderKind.class);
        return new OpenTraderDialogueS2CPacket(id, kind);
    }

    /**
     * Runs on the client main thread, since opening a screen must happen there.
     * The screen is only named in a static call, so a dedicated server never loads it.
     */
    public static void handle(OpenTraderDialogueS2CPacket msg, Supplier<NetworkEvent.Context> sup) {
        NetworkEvent.Context ctx = sup.get();
        ctx.enqueueWork(() ->
                TraderDialogueScreen.open(msg.entityId, msg.kind)
        );
        ctx.setPacketHandled(true);
    }
}
