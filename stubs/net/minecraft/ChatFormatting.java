// Stand-in.
package net.minecraft;

/**
 * Only two colours here; the game's enum has every colour and style.
 */
public enum ChatFormatting { GREEN, RED }
