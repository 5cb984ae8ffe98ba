// Stand-in.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.*;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        // Always writes the tag; Minecraft removes it for the empty potion.
        stack.m_41784_().m_128359_("Potion", potion.id);
        return stack;
    }
}
