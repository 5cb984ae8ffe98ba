// Stand-in.
package net.minecraft.util.profiling;

/**
 * Empty here, while the real interface declares the profiling push and pop methods.
 */
public interface ProfilerFiller {
}
