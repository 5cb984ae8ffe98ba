// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
    /**
     * Only the 36 main slots exist, with no armor or offhand slots, unlike the real inventory.
     */
    public Inventory() { super(36); }

    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
                ItemStack in = m_8020_(i);
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack)) {
                    int move = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                    in.m_41764_(in.m_41613_() + move);
                    stack.m_41774_(move);
                } else if (pass == 1 && in.m_41619_()) {
                    m_6836_(i, stack.m_41620_(stack.m_41741_()));
                }
            }
        }
        return stack.m_41619_();
    }
}
