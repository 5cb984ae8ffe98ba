// Stand-in.
package net.minecraft.server.level;

import java.io.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
    private PoiManager poiManager = new PoiManager();
    private DimensionDataStorage dataStorage;

    public ServerLevel(File worldDir) {
        super(false);
        this.dataStorage = new DimensionDataStorage(new File(worldDir, "data"));
    }

    public PoiManager m_8904_() { return poiManager; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    /**
     * Advances only the game time; blocks, entities and weather do not update.
     */
    public void tick() { gameTime++; }

    @Override
    public boolean m_46597_(BlockPos pos, BlockState state) {
        if (state.m_60734_().poi != null) poiManager.pois.put(pos, state.m_60734_().poi);
        else poiManager.pois.remove(pos);
        return super.m_46597_(pos, state);
    }
}
