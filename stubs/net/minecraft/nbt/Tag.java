// Stand-in.
package net.minecraft.nbt;

import java.io.*;

/**
 * Extends Serializable, unlike the real interface, so that NbtIo can write tags with Java
 * serialization.
 */
public interface Tag extends Serializable {
}
