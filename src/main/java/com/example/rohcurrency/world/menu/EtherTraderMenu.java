package com.example.rohcurrency.world.menu;

import com.example.rohcurrency.init.ModMenus;
import com.example.rohcurrency.world.trade.TradeCatalog;
import com.example.rohcurrency.world.trade.TradeDef;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class EtherTraderMenu extends AbstractContainerMenu {

    // ===== 캔버스/레이아웃 =====
    public static final int IMAGE_W = 420;
    public static final int IMAGE_H = 240;

    // 상인 판매 슬롯(7칸 가로)
    public static final int SELL_X = 65;
    public static final int SELL_Y = 194;
    public static final int SELL_SLOTS = 7;

    // 플레이어 인벤
    public static final int PLAYER_X = 232;
    public static final int PLAYER_INV_Y = 77;
    public static final int PLAYER_HOTBAR_Y = 135;

    public static final int MAX_OFFERS = 8;

    // ===== 판매 슬롯(판매 가능한 아이템만 들어감) =====
    private final Container sellInv;

    // ===== 상인 정보 =====
    public record Offer(ItemStack stack, int price) {}

    private final List<Offer> offers = new ArrayList<>(); // 최대 8개
    public List<Offer> getOffers() { return offers; }

    private TraderKind kind = TraderKind.BLACKSMITH;
    public TraderKind getKind() { return kind; }
    public void setKind(TraderKind k) { this.kind = k != null ? k : TraderKind.BLACKSMITH; }

    /** 아이템 → 1개 기준 ether 가격 */
    private static Map<Item, Integer> BUY_PRICE_PER_UNIT = buildBuyPriceMap();
    private static Map<Item, Integer> buildBuyPriceMap() {
        Map<Item, Integer> map = new HashMap<>();
        // Current buy lists of every kind, datapacks included.
        List<TradeDef> defs = new ArrayList<>();
        for (TraderKind k : TraderKind.values()) defs.addAll(TradeCatalog.buyPoolFor(k));
        for (var def : defs) {
            if (def instanceof TradeDef.BuyFromPlayer buy) {
                ItemStack cost = buy.cost();
                // Empty or zero-count costs are skipped; if two buy entries use the same item, the
                // later one's price wins. A bundle's price is split over its count, rounded down.
                if (!cost.m_41619_() && cost.m_41613_() > 0) {
                    map.put(cost.m_41720_(), buy.etherPay() / cost.m_41613_());
                }
            }
        }
        return map;
    }

    /** 이 아이템이 ‘판매 대상’인지(판매 목록에 아이템이 존재하는 경우만 true) */
    public static boolean isSellable(ItemStack st) {
        return !st.m_41619_() && BUY_PRICE_PER_UNIT.containsKey(st.m_41720_());
    }

    /** 현재 판매 금액(ether) 계산 */
    public static long sellValueOf(ItemStack st) {
        if (!isSellable(st)) return 0;
        int per = BUY_PRICE_PER_UNIT.getOrDefault(st.m_41720_(), 0);
        // A zero or negative configured price makes the stack worth nothing rather than a negative
        // sale.
        if (per <= 0) return 0;
        // Widened to long before multiplying, so a large per-unit price times a full stack cannot
        // overflow int (e.g. 40 per unit × 64 = 2560).
        return (long) per * st.m_41613_();
    }

    // 클라 생성자: FriendlyByteBuf에서 오픈 데이터 수신
    public EtherTraderMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        // Slots are added first so both sides have the same slot layout; only then are kind and
        // offers read, in the same order writeOpeningData wrote them.
        this(id, playerInv); // 슬롯 배치 후
        if (buf != null) {
            // An ordinal out of range falls back to BLACKSMITH rather than failing, so a
            // mismatched enum between sides still opens the menu.
            this.kind = TraderKind.fromOrdinal(buf.m_130242_());
            this.readOffersFromBuf(buf);
        }
    }

    // 서버/클라 공통 생성자
    public EtherTraderMenu(int id, Inventory playerInv) {
        super(ModMenus.ETHER_TRADER_MENU.get(), id);
        // Rebuilt on each open, after any datapack reload.
        BUY_PRICE_PER_UNIT = buildBuyPriceMap();

        // 판매 슬롯
        sellInv = new SimpleContainer(SELL_SLOTS);
        for (int i = 0; i < SELL_SLOTS; i++) {
            // Seven slots in a row, 18 px apart: x runs 65, 83, ... 173.
            this.m_38897_(new Slot(sellInv, i, SELL_X + i * 18, SELL_Y) {
                @Override public boolean m_5857_(ItemStack stack) {
                    // 판매 대상만 넣을 수 있게
                    return EtherTraderMenu.isSellable(stack);
                }
            });
        }

        // 플레이어 인벤
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                // Main inventory starts at player slot 9; slots 0-8 are the hotbar added below.
                int idx = c + r * 9 + 9;
                this.m_38897_(new Slot(playerInv, idx, PLAYER_X + c * 18, PLAYER_INV_Y + r * 18));
            }
        }
        // 핫바
        for (int c = 0; c < 9; c++) {
            this.m_38897_(new Slot(playerInv, c, PLAYER_X + c * 18, PLAYER_HOTBAR_Y));
        }
    }

    /** 서버: 오퍼 세팅 */
    public void setOffers(List<Offer> list) {
        offers.clear();
        if (list != null) offers.addAll(list);
    }

    /** 서버: 클라가 열릴 때 필요한 데이터를 네트워크 버퍼에 기록 */
    public static void writeOpeningData(FriendlyByteBuf buf, TraderKind kind, List<Offer> offers) {
        buf.m_130130_((kind != null ? kind : TraderKind.BLACKSMITH).ordinal());
        writeOffersToBuf(buf, offers);
    }

    public static void writeOffersToBuf(FriendlyByteBuf buf, List<Offer> offers) {
        int n = offers == null ? 0 : offers.size();
        buf.m_130130_(n);
        // A null list is sent as a count of 0, so the reader sees an empty offer list.
        if (offers == null) return;
        for (Offer o : offers) {
            buf.m_130055_(o.stack());
            buf.m_130130_(o.price());
        }
    }

    private void readOffersFromBuf(FriendlyByteBuf buf) {
        offers.clear();
        // The count is read first, then exactly that many stack/price pairs; any change to
        // writeOffersToBuf's order must be mirrored here.
        int n = buf.m_130242_();
        for (int i = 0; i < n; i++) {
            ItemStack st = buf.m_130267_();
            int price = buf.m_130242_();
            offers.add(new Offer(st, price));
        }
    }

    // ======= 서버 보조 유틸 =======

    // 유틸: 중복 없이 n개 뽑기
    public static <T> List<T> pickUnique(List<T> pool, int max, RandomSource r) {
        // Works on a copy so the caller's pool is untouched; returns fewer than max when the pool
        // is smaller.
        List<T> tmp = new ArrayList<>(pool);
        List<T> out = new ArrayList<>(Math.min(max, tmp.size()));
        while (!tmp.isEmpty() && out.size() < max) {
            out.add(tmp.remove(r.m_188503_(tmp.size())));
        }
        return out;
    }

    @Override
    public boolean m_6875_(Player player) { return true; }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Unsold goods go back to the player on close.
        this.m_150411_(player, sellInv);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack empty = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return empty;

        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();

        int sellStart = 0;
        int sellEnd = SELL_SLOTS;
        int invStart = sellEnd;
        int invEnd = this.f_38839_.size();

        // Menu indices 0-6 are the sell slots; everything from 7 on belongs to the player, so the
        // split relies on the sell slots being added first.
        if (index < sellEnd) {
            // 판매 슬롯 → 플레이어 인벤
            if (!this.m_38903_(stack, invStart, invEnd, true)) return empty;
        } else {
            // 인벤 → 판매 슬롯(판매 가능 아이템만 들어감)
            if (!this.m_38903_(stack, sellStart, sellEnd, false)) return empty;
        }

        // The remainder is written back so a partly moved stack stays in its slot.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return copy;
    }
}
