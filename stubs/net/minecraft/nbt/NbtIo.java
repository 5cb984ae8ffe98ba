// Stand-in.
package net.minecraft.nbt;

import java.io.*;

public class NbtIo {
    /**
     * Uses Java object serialization rather than the NBT binary format.
     */
    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) { out.writeObject(tag); }
    }

    public static CompoundTag m_128953_(File file) throws IOException {
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) { return (CompoundTag) in.readObject(); }
        catch (ClassNotFoundException e) { throw new IOException(e); }
    }
}
