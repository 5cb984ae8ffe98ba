// Stand-in for ProfilerFiller.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
