// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.entity.ai.village.poi.*;

public class Blocks {
    public static final Block f_50016_ = new Block(false, null);
    public static final Block f_50069_ = new Block(true, null);
    public static final Block f_50680_ = new Block(false, PoiTypes.f_218061_);
}
