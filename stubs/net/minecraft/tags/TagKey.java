// Stand-in.
package net.minecraft.tags;

import java.util.*;

public class TagKey<T> {
    /**
     * Carries its members directly, unlike a real tag key, which holds only a registry and a
     * location.
     */
    public Set<T> members = new HashSet<>();
}
