// Stand-in for Minecraft's ServerLevel: the overworld, with its points of interest and saved data.
package net.minecraft.server.level;

import java.io.File;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final PoiManager poiManager = new PoiManager();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(File worldDir) {
        super(false);
        this.dataStorage = new DimensionDataStorage(new File(worldDir, "data"));
    }

    public PoiManager m_8904_() { return poiManager; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public void tick() { gameTime++; }

    /** Placing a block that makes a point of interest (a bell) registers it; anything else clears it. */
    @Override
    public boolean m_46597_(BlockPos pos, BlockState state) {
        if (state.m_60734_().poi != null) poiManager.pois.put(pos, state.m_60734_().poi);
        else poiManager.pois.remove(pos);
        return super.m_46597_(pos, state);
    }
}
