// Stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public List<Slot> f_38839_ = new ArrayList<>();
    public MenuType<?> type;
    public AbstractContainerMenu clientMenu;
    public ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int id) { this.type = type; }

    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public ItemStack m_142621_() { return carried; }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    /**
     * Empty here, whereas Minecraft's removed also returns the carried stack to the player or
     * drops it.
     */
    public void m_6877_(Player player) {}

    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            container.m_6836_(i, ItemStack.f_41583_);
            if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
        }
    }

    /**
     * Copies each slot straight into clientMenu, while Minecraft sends changed slots to the client
     * over the network.
     */
    public void m_38946_() {
        if (clientMenu == null) return;
        for (int i = 0; i < f_38839_.size(); i++) clientMenu.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack in = slot.m_7993_();
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41613_() < in.m_41741_()) {
                    int move = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                    in.m_41764_(in.m_41613_() + move);
                    stack.m_41774_(move);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(stack.m_41613_()));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
