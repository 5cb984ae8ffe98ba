/*
 * Holds the built-in trade list and the current datapack overrides, and answers which sell and buy
 * trades a trader kind uses. setOverrides replaces the overrides as a whole. Each lookup uses the
 * kind's override list if one was put; otherwise it falls back to TradeDataReloadListener's
 * defaults. buildDefaults returns every built-in trade in one flat list, with sell trades grouped
 * by kind and buy trades last, each under the key that datapacks refer to.
 */
package com.example.rohcurrency.world.trade;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;

/** Built-in trades and the datapack overrides that replace them per kind. */
public final class TradeCatalog {
    private TradeCatalog() {}

    // 데이터팩 리로드마다 통째로 교체
    private static volatile Overrides overrides = Overrides.builder().build();

    /**
     * This is a single write to a volatile field, so readers on other threads see either the old
     * Overrides or the new one, never a mix.
     */
    public static void setOverrides(Overrides o) {
        overrides = o;
    }

    // 판매 풀: 데이터팩 값이 있으면 그것, 없으면 기본값을 kind별로 분류
    public static List<TradeDef.SellToPlayer> sellPoolFor(TraderKind kind) {
        // Only a null entry falls back to the defaults, so a kind that was put with an empty list
        // sells nothing.
        List<TradeDef.SellToPlayer> list = overrides.sell.get(kind);
        return list != null ? list : TradeDataReloadListener.fallbackSell(kind);
    }

    public static List<TradeDef.BuyFromPlayer> buyPoolFor(TraderKind kind) {
        List<TradeDef.BuyFromPlayer> list = overrides.buy.get(kind);
        // The buy fallback does not depend on kind: every kind without a buy override shares the
        // same default buy list.
        return list != null ? list : TradeDataReloadListener.fallbackBuy();
    }

    /** A fresh list on each call. */
    public static List<TradeDef> buildDefaults() {
        // Each call builds new stacks and a new list, so callers may modify the result freely.
        List<TradeDef> out = new ArrayList<>();
        // 대장장이: 무기/도구/방어구/화살
        sell(out, "iron_sword", Items.f_42383_, 1, 40, 60);
        sell(out, "diamond_sword", Items.f_42388_, 1, 180, 240);
        sell(out, "iron_pickaxe", Items.f_42385_, 1, 50, 70);
        sell(out, "iron_axe", Items.f_42386_, 1, 45, 65);
        sell(out, "iron_helmet", Items.f_42468_, 1, 60, 80);
        sell(out, "iron_chestplate", Items.f_42469_, 1, 100, 130);
        sell(out, "iron_leggings", Items.f_42470_, 1, 85, 110);
        sell(out, "iron_boots", Items.f_42471_, 1, 50, 70);
        // This entry uses the ItemStack overload: a stack of 8 arrows with PotionUtils applying
        // the potion, priced 30 to 45.
        sell(out, "tipped_arrow_poison", PotionUtils.m_43549_(new ItemStack(Items.f_42738_, 8), Potions.f_43584_), 30, 45);
        // 요리사: 음식
        sell(out, "bread", Items.f_42406_, 4, 6, 10);
        sell(out, "apple", Items.f_42410_, 4, 5, 8);
        sell(out, "cooked_beef", Items.f_42580_, 4, 12, 18);
        sell(out, "cooked_chicken", Items.f_42582_, 4, 10, 15);
        sell(out, "baked_potato", Items.f_42674_, 4, 6, 10);
        sell(out, "golden_carrot", Items.f_42677_, 2, 20, 30);
        sell(out, "pumpkin_pie", Items.f_42687_, 2, 10, 16);
        sell(out, "cookie", Items.f_42572_, 8, 6, 10);
        // 연금술사: 포션/인챈트북
        potion(out, "potion_healing", Potions.f_43623_, 30, 45);
        potion(out, "potion_swiftness", Potions.f_43612_, 30, 45);
        potion(out, "potion_strength", Potions.f_43590_, 40, 55);
        potion(out, "potion_regeneration", Potions.f_43587_, 40, 55);
        // book() builds an enchanted book at the given level, which is 1 for all four books here.
        book(out, "enchanted_book_sharpness", Enchantments.f_44977_, 1, 60, 90);
        book(out, "enchanted_book_protection", Enchantments.f_44965_, 1, 60, 90);
        book(out, "enchanted_book_unbreaking", Enchantments.f_44986_, 1, 70, 100);
        book(out, "enchanted_book_mending", Enchantments.f_44962_, 1, 200, 260);
        // 허브: 씨앗/식물
        sell(out, "wheat_seeds", Items.f_42404_, 8, 3, 6);
        sell(out, "beetroot_seeds", Items.f_42733_, 8, 3, 6);
        sell(out, "pumpkin_seeds", Items.f_42577_, 4, 5, 8);
        sell(out, "melon_seeds", Items.f_42578_, 4, 5, 8);
        sell(out, "torchflower_seeds", Items.f_271133_, 2, 15, 25);
        sell(out, "pitcher_pod", Items.f_276594_, 1, 15, 25);
        sell(out, "nether_wart", Items.f_42588_, 4, 10, 16);
        sell(out, "cocoa_beans", Items.f_42533_, 4, 6, 10);
        // 플레이어 판매(상인 구매): 1개 기준 가격
        buy(out, "wheat", Items.f_42405_, 2);
        buy(out, "bone", Items.f_42500_, 2);
        buy(out, "leather", Items.f_42454_, 5);
        buy(out, "coal", Items.f_42413_, 3);
        buy(out, "iron_ingot", Items.f_42416_, 8);
        buy(out, "gold_ingot", Items.f_42417_, 10);
        buy(out, "diamond", Items.f_42415_, 40);
        return out;
    }

    /**
     * Wraps the item in a stack of the given count, then delegates, so every sell trade ends up in
     * the overload below.
     */
    private static void sell(List<TradeDef> out, String key, Item item, int count, int min, int max) {
        sell(out, key, new ItemStack(item, count), min, max);
    }

    private static void sell(List<TradeDef> out, String key, ItemStack result, int min, int max) {
        out.add(new TradeDef.SellToPlayer(key, result, new PriceRange(min, max)));
    }

    private static void potion(List<TradeDef> out, String key, Potion potion, int min, int max) {
        // Starts from one plain potion item, then applies the potion type to it.
        sell(out, key, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion), min, max);
    }

    private static void book(List<TradeDef> out, String key, Enchantment ench, int level, int min, int max) {
        sell(out, key, EnchantedBookItem.m_41161_(new EnchantmentInstance(ench, level)), min, max);
    }

    private static void buy(List<TradeDef> out, String key, Item item, int etherPay) {
        // The cost stack always has count 1; buy defaults take no count argument.
        out.add(new TradeDef.BuyFromPlayer(key, new ItemStack(item), etherPay));
    }

    /**
     * Per-kind override tables. A kind with no entry in a map uses the fallback for that
     * direction.
     */
    public record Overrides(Map<TraderKind, List<TradeDef.SellToPlayer>> sell, Map<TraderKind, List<TradeDef.BuyFromPlayer>> buy) {
        public static Builder builder() { return new Builder(); }

        public static final class Builder {
            private final Map<TraderKind, List<TradeDef.SellToPlayer>> sell = new EnumMap<>(TraderKind.class);
            private final Map<TraderKind, List<TradeDef.BuyFromPlayer>> buy = new EnumMap<>(TraderKind.class);

            /**
             * List.copyOf stores an unmodifiable list and rejects null elements. Putting the same
             * kind twice keeps only the last list.
             */
            public Builder putSell(TraderKind kind, List<TradeDef.SellToPlayer> list) { sell.put(kind, List.copyOf(list)); return this; }
            public Builder putBuy(TraderKind kind, List<TradeDef.BuyFromPlayer> list) { buy.put(kind, List.copyOf(list)); return this; }
            /**
             * build copies both maps, so later put calls on the builder do not change an Overrides
             * that was already built.
             */
            public Overrides build() { return new Overrides(new EnumMap<>(sell), new EnumMap<>(buy)); }
        }
    }
}
