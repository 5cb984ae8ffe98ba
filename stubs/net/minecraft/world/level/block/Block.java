// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    boolean solid;
    public ResourceKey<PoiType> poi;
    private BlockState defaultState = new BlockState(this);

    Block(boolean solid, ResourceKey<PoiType> poi) { this.solid = solid; this.poi = poi; }
    public BlockState m_49966_() { return defaultState; }
    public boolean isSolid() { return solid; }
}
