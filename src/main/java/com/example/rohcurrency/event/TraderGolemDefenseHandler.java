/*
 * Responds to any living entity being hurt, but acts only when the victim is an EtherTraderEntity,
 * the hit happens on the server, and the damage source's causing entity is a player. In that case
 * every living iron golem in a box around the trader is given that player as its target and made
 * aggressive. The handler keeps no state, so each further hit runs the search again and re-targets
 * the golems.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.world.entity.EtherTraderEntity;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TraderGolemDefenseHandler {
    // ====== TUNABLE CONSTANTS ======
    private static final double GOLEM_ALERT_RANGE = 28.0D;           // search radius for golems
    private static final boolean INCLUDE_PLAYER_CREATED_GOLEMS = true;

    @SubscribeEvent
    public static void onTraderHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof EtherTraderEntity trader)) return;
        // The golem targeting runs only on the logical server, so the client-side pass of the
        // event stops here.
        if (trader.m_9236_().f_46443_) return;

        // Only player attackers trigger a response. Projectiles resolve to their owner.
        DamageSource src = event.getSource();
        LivingEntity attacker = null;
        if (src.m_7639_() instanceof Player p) {
            attacker = p; // player-only trigger
        } else {
            return;
        }

        // The box is the trader's bounding box grown by 28 on every axis, so it is a cube rather
        // than a sphere: a golem near a corner can be about 48 blocks away (28 × √3).
        AABB area = trader.m_20191_().m_82400_(GOLEM_ALERT_RANGE);
        List<IronGolem> golems = trader.m_9236_().m_6443_(IronGolem.class, area, g -> g.m_6084_());

        for (IronGolem g : golems) {
            // Set target = attacker and mark the golem aggressive.
            g.m_6710_(attacker);
            g.m_21561_(true);
        }
    }
}
