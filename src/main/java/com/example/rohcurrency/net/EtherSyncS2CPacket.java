/*
 * Carries one long balance from the server to the client. The handler stores it in a static field,
 * which the trade screen reads on every frame. The store is queued onto the client's main thread
 * instead of being written on the network thread.
 */
package com.example.rohcurrency.net;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server to client: the player's Ether balance, sent at login and after every change. */
public class EtherSyncS2CPacket {
    // 클라이언트가 마지막으로 받은 잔액
    private static long clientBalance;

    private final long balance;

    public EtherSyncS2CPacket(long balance) {
        this.balance = balance;
    }

    /**
     * Returns 0 until the first packet arrives, because that is the static field's default.
     */
    public static long getClientBalance() { return clientBalance; }

    public static void encode(EtherSyncS2CPacket msg, FriendlyByteBuf buf) {
        buf.writeLong(msg.balance);
    }

    public static EtherSyncS2CPacket decode(FriendlyByteBuf buf) {
        return new EtherSyncS2CPacket(buf.readLong());
    }

    public static void handle(EtherSyncS2CPacket msg, Supplier<NetworkEvent.Context> sup) {
        NetworkEvent.Context ctx = sup.get();
        // The packet is marked handled right away, even though the stored value changes only when
        // the queued task runs.
        ctx.enqueueWork(() -> clientBalance = msg.balance);
        ctx.setPacketHandled(true);
    }
}
