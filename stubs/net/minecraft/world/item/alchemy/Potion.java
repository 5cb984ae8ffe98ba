// Stand-in.
package net.minecraft.world.item.alchemy;

public class Potion {
    String id;
    /**
     * Holds only an id; Minecraft's Potion holds its effects.
     */
    Potion(String id) { this.id = id; }
}
