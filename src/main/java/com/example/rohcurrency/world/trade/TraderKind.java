package com.example.rohcurrency.world.trade;

/**
 * 상인 종류 4종.
 */
public enum TraderKind {
    BLACKSMITH,   // 대장장이 (무기/도구/방어구)
    CHEF,         // 요리사 (식량)
    ALCHEMIST,    // 연금술사 (포션/인챈트북)
    HERBALIST;    // 허브 (씨앗/식물)

    public static TraderKind fromOrdinal(int ord) {
        var v = values();
        // Any out-of-range ordinal yields BLACKSMITH, the same default the menu uses.
        return (ord >= 0 && ord < v.length) ? v[ord] : BLACKSMITH;
    }
}
