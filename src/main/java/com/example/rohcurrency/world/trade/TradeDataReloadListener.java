/*
 * Builds per-kind trade lists from datapack JSON under the "trades" folder and hands them to
 * TradeCatalog as overrides. apply parses every file, groups the files by trader kind and sorts
 * each group by file path. For each kind it starts from code defaults: a sell list filtered for
 * that kind and a buy list shared by all kinds. It then applies each file's replace, remove and
 * add steps in turn, collapses duplicate keys and stores the result in a builder. The builder is
 * installed once, after every kind is processed.
 */
package com.example.rohcurrency.world.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public class TradeDataReloadListener extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public TradeDataReloadListener() {
        super(GSON, "trades"); // data/<ns>/trades/*.json
    }

    // ===== JSON 스키마 =====
    static class TradeFile {
        String kind;              // BLACKSMITH, CHEF, ALCHEMIST, HERBALIST
        boolean replace;          // true면 해당 kind 기본값을 전부 지우고 파일 내용만 사용
        List<SellJson> sell;      // 플레이어가 구매할 아이템
        List<BuyJson> buy;        // 플레이어가 판매할 아이템
        List<String> remove;      // 제거할 오퍼 키들(sell/buy 공통: key 문자열)
        /**
         * Gson skips transient fields, so JSON cannot set this; it is filled in after parsing and
         * used both to sort files and to name them in log messages.
         */
        transient ResourceLocation __fileId; // 정렬/로그용 파일 경로
    }

    static class SellJson {
        String id;
        String item;    // 문자열 ResourceLocation (예: "minecraft:diamond")
        /**
         * Gson keeps this default of 1 when the field is absent; an explicit 0 or a negative value
         * is raised to 1 by parseSell.
         */
        int count = 1;  // 한 번 구매로 받는 스택 수량
        PriceJson price;
    }

    static class BuyJson {
        String id;
        String item;    // ResourceLocation
        int count = 1;  // 한 묶음 수량
        int price = 0;  // 기본 ether(한 묶음 기준)
    }

    static class PriceJson { int min; int max; }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> objects, ResourceManager rm, ProfilerFiller profiler) {
        // 1) KIND별 파일 수집
        Map<TraderKind, List<TradeFile>> byKind = new EnumMap<>(TraderKind.class);
        for (var e : objects.entrySet()) {
            ResourceLocation fileId = e.getKey();
            try {
                TradeFile tf = GSON.fromJson(e.getValue(), TradeFile.class);
                // A file that parses to null or has no kind is logged and skipped, without failing
                // the whole reload.
                if (tf == null || tf.kind == null) {
                    LOGGER.warn("[ROHCurrency] trades json missing 'kind': {}", fileId);
                    continue;
                }
                // Kind matching ignores case and surrounding spaces ("chef " becomes CHEF); an
                // unknown name makes valueOf throw, which is caught below and logged as a parse
                // failure.
                var kind = TraderKind.valueOf(tf.kind.trim().toUpperCase(Locale.ROOT));
                tf.__fileId = fileId;
                byKind.computeIfAbsent(kind, k -> new ArrayList<>()).add(tf);
            } catch (Exception ex) {
                LOGGER.error("[ROHCurrency] Failed to parse trades json: {}", fileId, ex);
            }
        }

        // 2) KIND별로 기본값(TradeCatalog) + 파일들 순차 적용
        TradeCatalog.Overrides.Builder builder = TradeCatalog.Overrides.builder();

        for (var kind : TraderKind.values()) {
            List<TradeFile> files = byKind.get(kind);
            // Kinds with no valid file get no override entry in the builder.
            if (files == null || files.isEmpty()) continue;

            // 보장된 정렬(파일 경로 기준)
            files.sort(Comparator.comparing(a -> a.__fileId.toString()));

            // 기본값 로드
            List<TradeDef.SellToPlayer> baseSell = TradeCatalog.sellPoolFor(kind);
            List<TradeDef.BuyFromPlayer> baseBuy = TradeCatalog.buyPoolFor(kind);

            // 코드 기본값으로 덮어씀
            baseSell = fallbackSell(kind);
            // Every kind gets the same buy base, while the sell base is filtered per kind.
            baseBuy  = fallbackBuy();

            List<TradeDef.SellToPlayer> sell = new ArrayList<>(baseSell);
            List<TradeDef.BuyFromPlayer> buy  = new ArrayList<>(baseBuy);

            // Files run in the path order sorted above, so a later path can remove or override
            // entries, and a replace in a later file discards everything from earlier files and
            // the defaults.
            for (var tf : files) {
                // replace면 초기화
                if (tf.replace) {
                    // Clearing happens before this file's removals and additions, so the file's
                    // own entries survive.
                    sell.clear();
                    buy.clear();
                }
                // 제거
                if (tf.remove != null && !tf.remove.isEmpty()) {
                    // Removal runs before this file's additions, so a key that is both removed and
                    // added in one file ends up present with the new definition.
                    Set<String> rmKeys = new HashSet<>(tf.remove);
                    sell.removeIf(s -> rmKeys.contains(s.key()));
                    buy.removeIf(b -> rmKeys.contains(b.key()));
                }
                // sell 추가
                if (tf.sell != null) {
                    for (SellJson s : tf.sell) {
                        TradeDef.SellToPlayer st = parseSell(s, tf.__fileId);
                        if (st != null) sell.add(st);
                    }
                }
                // buy 추가
                if (tf.buy != null) {
                    for (BuyJson b : tf.buy) {
                        TradeDef.BuyFromPlayer bt = parseBuy(b, tf.__fileId);
                        if (bt != null) buy.add(bt);
                    }
                }
            }

            // ★ 동일 key 중복 제거 (첫 등장 위치 유지, 마지막 정의로 덮어쓰기)
            sell = dedupeSellKeepLast(sell);
            // Duplicate keys come from defaults plus additions; for example keys a, b, a2 (a2
            // reusing key a) become [a2, b].
            buy  = dedupeBuyKeepLast(buy);

            // The lists passed here are new lists built for this reload.
            builder.putSell(kind, sell);
            builder.putBuy(kind, buy);
        }

        // 3) Catalog에 오버라이드 주입
        TradeCatalog.setOverrides(builder.build());
        LOGGER.info("[ROHCurrency] Trade datapack reload complete. kinds={}", byKind.keySet());
    }

    // === 코드 기본값 ===
    static List<TradeDef.SellToPlayer> fallbackSell(TraderKind kind) {
        List<TradeDef.SellToPlayer> out = new ArrayList<>();
        for (var def : TradeCatalog.buildDefaults()) {
            if (!(def instanceof TradeDef.SellToPlayer sell)) continue;
            var st = sell.result();
            var it = st.m_41720_();
            var key = sell.key();

            // Filtering uses substrings of the offer key, not of the item; for example a key
            // containing "_axe" or "_pickaxe" goes to BLACKSMITH.
            switch (kind) {
                case BLACKSMITH -> {
                    // 무기/도구/방어구/화살(tipped_arrow*) — id 기반으로 필터
                    if (key.contains("_sword") || key.contains("_pickaxe") || key.contains("_axe") ||
                            key.contains("_shovel") || key.contains("_hoe") ||
                            key.contains("_helmet") || key.contains("_chestplate") ||
                            key.contains("_leggings") || key.contains("_boots") ||
                            key.contains("tipped_arrow")) out.add(sell);
                }
                case CHEF -> {
                    // 음식만(식료품)
                    if (st.m_41614_()) out.add(sell);
                }
                case ALCHEMIST -> {
                    // 포션/인챈트북
                    if (key.contains("potion") || it == Items.f_42690_ || key.contains("enchanted_book"))
                        out.add(sell);
                }
                // HERBALIST takes every default that no other kind's rule claims, plus listed
                // seed-like items even when an exclusion also matches.
                case HERBALIST -> {
                    // 씨앗류는 항상 포함
                    boolean seed = it == Items.f_42404_ || it == Items.f_42733_ ||
                            it == Items.f_42577_ || it == Items.f_42578_ ||
                            it == Items.f_271133_ || it == Items.f_276594_ ||
                            it == Items.f_42588_ || it == Items.f_42533_ ||
                            key.contains("seeds") || key.contains("pitcher_pod") ||
                            key.contains("nether_wart") || key.contains("cocoa");
                    // 무기/방어구/음식/포션류는 제외
                    boolean excluded = key.contains("_sword") || key.contains("_pickaxe") || key.contains("_axe") ||
                            key.contains("_shovel") || key.contains("_hoe") ||
                            key.contains("_helmet") || key.contains("_chestplate") ||
                            key.contains("_leggings") || key.contains("_boots") ||
                            key.contains("tipped_arrow") ||
                            st.m_41614_() || key.contains("potion") ||
                            it == Items.f_42690_ || key.contains("enchanted_book");
                    // For example, a food key containing "seeds" is included because seed is true,
                    // while a sword key is left out because excluded is true and seed is false.
                    if (seed || !excluded) {
                        out.add(sell);
                    }
                }
            }
        }
        return out;
    }

    static List<TradeDef.BuyFromPlayer> fallbackBuy() {
        // buy는 kind 구분 없이 공용
        List<TradeDef.BuyFromPlayer> out = new ArrayList<>();
        for (var def : TradeCatalog.buildDefaults()) if (def instanceof TradeDef.BuyFromPlayer b) out.add(b);
        return out;
    }

    // ===== 파서 =====
    private static TradeDef.SellToPlayer parseSell(SellJson s, ResourceLocation fileId) {
        // Entries missing an id, an item or a price block are dropped without a log line, unlike
        // unknown items.
        if (s == null || s.id == null || s.item == null || s.price == null) {
            return null;
        }
        var item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(s.item));
        if (item == null || item == Items.f_41852_) {
            LOGGER.warn("[ROHCurrency] Unknown item '{}' in {}", s.item, fileId);
            return null;
        }
        // Counts below 1 become 1, min is floored at 0 and max is raised to min; for example min
        // -5, max 3 gives 0..3, and min 10, max 4 gives 10..10.
        int count = Math.max(1, s.count);
        int min = Math.max(0, s.price.min);
        int max = Math.max(min, s.price.max);
        return new TradeDef.SellToPlayer(s.id, new ItemStack(item, count), new PriceRange(min, max));
    }

    private static TradeDef.BuyFromPlayer parseBuy(BuyJson b, ResourceLocation fileId) {
        if (b == null || b.id == null || b.item == null) {
            return null;
        }
        var item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(b.item));
        if (item == null || item == Items.f_41852_) {
            LOGGER.warn("[ROHCurrency] Unknown item '{}' in {}", b.item, fileId);
            return null;
        }
        // A bundle of count items pays price ether; price is floored at 0, so a negative price
        // becomes a free buy.
        int count = Math.max(1, b.count);
        int price = Math.max(0, b.price);
        return new TradeDef.BuyFromPlayer(b.id, new ItemStack(item, count), price);
    }

    // 중복 제거 유틸: "첫 등장 순서 유지 + 마지막 정의로 오버라이드"
    private static List<TradeDef.SellToPlayer> dedupeSellKeepLast(List<TradeDef.SellToPlayer> list) {
        // LinkedHashMap keeps the slot where a key first appeared when the same key is put again,
        // so order follows first appearance while the value is the last definition.
        LinkedHashMap<String, TradeDef.SellToPlayer> map = new LinkedHashMap<>();
        for (TradeDef.SellToPlayer s : list) map.put(s.key(), s);
        return new ArrayList<>(map.values());
    }
    private static List<TradeDef.BuyFromPlayer> dedupeBuyKeepLast(List<TradeDef.BuyFromPlayer> list) {
        LinkedHashMap<String, TradeDef.BuyFromPlayer> map = new LinkedHashMap<>();
        for (TradeDef.BuyFromPlayer b : list) map.put(b.key(), b);
        return new ArrayList<>(map.values());
    }
}
