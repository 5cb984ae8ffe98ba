// Stand-in for Minecraft's FriendlyByteBuf: a queue of written values, each read back as the kind it was written as.
package net.minecraft.network;

import java.util.ArrayDeque;

import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private record Entry(String kind, Object value) {}
    private final ArrayDeque<Entry> queue = new ArrayDeque<>();

    private void write(String kind, Object value) { queue.add(new Entry(kind, value)); }
    private Object read(String kind) {
        Entry e = queue.poll();
        if (e == null || !e.kind.equals(kind)) throw new IllegalStateException("Read " + kind + " but the buffer holds " + e);
        return e.value;
    }

    public boolean isReadable() { return !queue.isEmpty(); }
    public FriendlyByteBuf writeInt(int v) { write("int", v); return this; }
    public int readInt() { return (Integer) read("int"); }
    public FriendlyByteBuf writeLong(long v) { write("long", v); return this; }
    public long readLong() { return (Long) read("long"); }
    public FriendlyByteBuf m_130130_(int v) { write("varint", v); return this; }
    public int m_130242_() { return (Integer) read("varint"); }
    public FriendlyByteBuf m_130068_(Enum<?> v) { return m_130130_(v.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }
    public FriendlyByteBuf m_130055_(ItemStack stack) { write("item", stack.m_41777_()); return this; }
    public ItemStack m_130267_() { return ((ItemStack) read("item")).m_41777_(); }
}
