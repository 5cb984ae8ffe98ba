// Stand-in.
package net.minecraft.network;

import java.util.*;
import net.minecraft.world.item.*;

public class FriendlyByteBuf {
    /**
     * Values are queued as objects rather than bytes, so a read of the wrong type throws
     * ClassCastException instead of decoding other bytes.
     */
    private ArrayDeque<Object> queue = new ArrayDeque<>();

    public boolean isReadable() { return !queue.isEmpty(); }
    public FriendlyByteBuf writeInt(int v) { queue.add(v); return this; }
    public int readInt() { return (Integer) queue.remove(); }
    public FriendlyByteBuf writeLong(long v) { queue.add(v); return this; }
    public long readLong() { return (Long) queue.remove(); }
    public FriendlyByteBuf m_130130_(int v) { return writeInt(v); }
    public int m_130242_() { return readInt(); }
    public FriendlyByteBuf m_130068_(Enum<?> v) { return writeInt(v.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; }
    public FriendlyByteBuf m_130055_(ItemStack stack) { queue.add(stack.m_41777_()); return this; }
    public ItemStack m_130267_() { return ((ItemStack) queue.remove()).m_41777_(); }
}
