// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private Map<String, Object> values = new LinkedHashMap<>();

    private long number(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }

    public Set<String> m_128431_() { return values.keySet(); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128365_(String key, Tag tag) { values.put(key, tag); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public long m_128454_(String key) { return number(key); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return (int) number(key); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    /**
     * Only a stored Double is read here, so an int or long reads back as 0, whereas real NBT reads
     * any numeric tag as a double.
     */
    public double m_128459_(String key) { return values.get(key) instanceof Double d ? d : 0D; }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
}
