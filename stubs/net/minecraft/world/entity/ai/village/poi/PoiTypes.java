// Stand-in.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.resources.*;

public class PoiTypes {
    public static final ResourceKey<PoiType> f_218061_ = new ResourceKey<>(new ResourceLocation("meeting"));
}
