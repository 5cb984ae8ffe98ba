// Stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private ItemStack stack;
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(null, level); this.stack = stack; m_7678_(x, y, z, 0, 0); }
    public ItemStack m_32055_() { return stack; }
    /**
     * Writes nothing, so the stack is not saved, unlike a real item entity.
     */
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override protected void m_7378_(CompoundTag tag) {}
}
