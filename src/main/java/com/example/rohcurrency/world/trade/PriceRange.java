package com.example.rohcurrency.world.trade;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/** Bounds of an offer's price, min and max both included. */
public record PriceRange(int min, int max) {
    public int roll(RandomSource random) {
        // Both bounds are included, e.g. 40..60 gives 21 possible prices. When max is below min,
        // min is always returned; in the test, 9..4 always rolls 9.
        return Mth.m_216271_(random, min, max);
    }
}
