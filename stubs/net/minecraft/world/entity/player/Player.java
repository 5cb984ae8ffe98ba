// Stand-in.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private GameProfile profile;
    private Inventory inventory = new Inventory();
    public AbstractContainerMenu f_36095_ = new AbstractContainerMenu(null, 0) {
        @Override public boolean m_6875_(Player player) { return true; }
        @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
    };
    public AbstractContainerMenu f_36096_ = f_36095_;
    public List<Component> chat = new ArrayList<>();

    protected Player(Level level, GameProfile profile) { super(null, level); this.profile = profile; this.uuid = profile.getId(); }

    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) { return entity.m_6096_(this, hand); }

    /**
     * randomly is ignored: the item appears at the player's exact position with no motion, unlike
     * a real drop.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        ItemEntity item = new ItemEntity(level, m_20182_().f_82479_, m_20182_().f_82480_, m_20182_().f_82481_, stack);
        level.m_7967_(item);
        return item;
    }

    public void m_213846_(Component message) {
        chat.add(message);
        System.out.println("[" + profile.getName() + "] " + message);
    }

    public void m_6915_() {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }

    /**
     * actionBar is ignored, so every message goes to chat.
     */
    public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }
}
