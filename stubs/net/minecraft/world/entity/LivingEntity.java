// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private float health = 20;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /**
     * Cancelling the event has no effect, and the event's amount is always subtracted with no
     * armor.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        health -= event.getAmount();
        return true;
    }

    @Override public void m_7380_(CompoundTag tag) { tag.m_128347_("Health", health); }
    @Override public void m_7378_(CompoundTag tag) { health = (float) tag.m_128459_("Health"); }
}
