/*
 * The pathfinding trader mob behind all five trader entity types. Its kind is inferred from the
 * entity type at construction and can be replaced by setTraderKind or by saved data. Its offers
 * are drawn from the kind's sell pool on first request, then kept and written to NBT, so the same
 * offers survive a reload. A right-click on the server sends the player a packet that opens the
 * dialogue screen; the menu itself is opened later, on request.
 */
package com.example.rohcurrency.world.entity;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.net.ModNetwork;
import com.example.rohcurrency.net.OpenTraderDialogueS2CPacket;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TradeCatalog;
import com.example.rohcurrency.world.trade.TradeDef;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Villager-like trader shared by all five trader types; its offers are drawn once and saved. */
public class EtherTraderEntity extends PathfinderMob {

    /**
     * This is never null after construction, because kindOf always returns a value.
     */
    private TraderKind kind;

    // 고정 오퍼: 처음 필요할 때 한 번만 생성
    private List<EtherTraderMenu.Offer> fixedOffers;

    public EtherTraderEntity(EntityType<? extends EtherTraderEntity> type, Level level) {
        super(type, level);
        // The kind is set from the concrete entity type here. A TraderKind tag read later by
        // m_7378_ overrides it.
        this.kind = kindOf(type);
    }

    // 기본 ether_trader는 대장장이로 거래
    private static TraderKind kindOf(EntityType<?> type) {
        // Each registered type is compared by identity. Anything unmatched, including
        // BLACKSMITH_TRADER itself, reaches the last return.
        if (type == ModEntities.CHEF_TRADER.get()) return TraderKind.CHEF;
        if (type == ModEntities.ALCHEMIST_TRADER.get()) return TraderKind.ALCHEMIST;
        if (type == ModEntities.HERBALIST_TRADER.get()) return TraderKind.HERBALIST;
        return TraderKind.BLACKSMITH;
    }

    @Override
    protected void m_8099_() {
        // Wandering stays inside the restriction the village spawner sets around the bell.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Lower numbers take priority: floating (0) comes before returning to the restricted area
        // (1), which comes before random strolling (2).
        this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.6D));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.5D));
    }

    public TraderKind getTraderKind() { return kind; }
    public void setTraderKind(TraderKind kind) { this.kind = kind; }

    public void ensureFixedOffers(ServerLevel level) {
        // Returns early once offers exist, so offers are drawn at most once per entity, and loaded
        // offers are never redrawn.
        if (fixedOffers != null) return;
        RandomSource random = this.m_217043_();
        fixedOffers = new ArrayList<>();
        // Up to MAX_OFFERS distinct defs are picked using the entity's own random source. Each
        // price is rolled once, here: an iron sword priced 40..60 might become 47 and then stay
        // 47.
        for (TradeDef.SellToPlayer def : EtherTraderMenu.pickUnique(TradeCatalog.sellPoolFor(kind), EtherTraderMenu.MAX_OFFERS, random)) {
            // The result stack is copied, so an offer does not share its stack instance with the
            // catalog.
            fixedOffers.add(new EtherTraderMenu.Offer(def.result().m_41777_(), def.price().roll(random)));
        }
    }

    public List<EtherTraderMenu.Offer> getFixedOffers(ServerLevel level) {
        ensureFixedOffers(level);
        // Returns the stored list itself, not a copy.
        return fixedOffers;
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (player instanceof ServerPlayer sp) {
            // The packet carries the entity id, so the dialogue's trade request can refer back to
            // this entity.
            ModNetwork.sendToPlayer(sp, new OpenTraderDialogueS2CPacket(this.m_19879_(), kind));
        }
        // The result depends on whether this level is client-side, so each side reports the
        // interaction in its own way.
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The kind is saved by ordinal, so reordering the TraderKind constants would change the
        // kind of traders already saved.
        tag.m_128405_("TraderKind", kind.ordinal());
        // No Offers tag is written before the first draw, which lets a later load draw fresh
        // offers.
        if (fixedOffers == null) return;
        ListTag list = new ListTag();
        for (EtherTraderMenu.Offer offer : fixedOffers) {
            CompoundTag o = new CompoundTag();
            o.m_128365_("Item", offer.stack().m_41739_(new CompoundTag()));
            o.m_128405_("Price", offer.price());
            list.add(o);
        }
        tag.m_128365_("Offers", list);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("TraderKind")) kind = TraderKind.fromOrdinal(tag.m_128451_("TraderKind"));
        // Without saved offers they are drawn again on first use.
        if (!tag.m_128441_("Offers")) return;
        // Type 10 is the compound tag type, so only compound entries of the list are read.
        ListTag list = tag.m_128437_("Offers", 10);
        fixedOffers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag o = list.m_128728_(i);
            // An entry with no Price tag loads with a price of 0.
            fixedOffers.add(new EtherTraderMenu.Offer(ItemStack.m_41712_(o.m_128469_("Item")), o.m_128451_("Price")));
        }
    }
}
