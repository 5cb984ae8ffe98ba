package com.example.rohcurrency.net;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Ether balance per player, kept in Forge's persisted player data (saved, and copied after death).
 */
public final class EtherWalletUtil {
    private EtherWalletUtil() {}

    private static final String KEY = "rohcurrency_ether";

    public static long get(ServerPlayer p) {
        // A missing persisted tag or key reads as a balance of 0.
        return p.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128454_(KEY);
    }

    public static void set(ServerPlayer p, long amount) {
        CompoundTag data = p.getPersistentData();
        // getCompound returns a detached tag when the key is missing, so it is put back after writing.
        CompoundTag persisted = data.m_128469_(Player.PERSISTED_NBT_TAG);
        // Negative amounts are stored as 0, e.g. set(p, -5) leaves 0.
        persisted.m_128356_(KEY, Math.max(0L, amount));
        data.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        // Every change pushes the new balance to the client.
        sync(p);
    }

    /**
     * A negative amount subtracts, stopping at 0.
     */
    public static void add(ServerPlayer p, long amount) {
        set(p, get(p) + amount);
    }

    public static boolean trySpend(ServerPlayer p, long amount) {
        long balance = get(p);
        // When the balance is too low, nothing changes and no sync is sent. An amount of 0 always
        // succeeds.
        if (balance < amount) return false;
        set(p, balance - amount);
        return true;
    }

    /** Sends the current balance to the player's client. */
    public static void sync(ServerPlayer p) {
        ModNetwork.sendToPlayer(p, new EtherSyncS2CPacket(get(p)));
    }
}
