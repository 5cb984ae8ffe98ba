// Stand-in for Minecraft's NBT Tag: the tags here are plain serializable Java collections.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
