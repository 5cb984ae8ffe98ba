// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));

    public boolean f_46443_;
    protected Map<BlockPos, BlockState> blocks = new HashMap<>();
    public List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    private RandomSource random = RandomSource.m_216327_();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public ResourceKey<Level> m_46472_() { return f_46428_; }
    public long m_46467_() { return gameTime; }
    public RandomSource m_213780_() { return random; }
    /**
     * Every position counts as loaded here, unlike Minecraft, which checks the position's bounds
     * and chunk.
     */
    public boolean m_46805_(BlockPos pos) { return true; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public boolean m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int top = -64;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.x() == pos.x() && p.z() == pos.z() && !e.getValue().m_60795_()) top = Math.max(top, p.y() + 1);
        }
        return new BlockPos(pos.x(), top, pos.z());
    }

    /**
     * Tests only solid blocks as full cubes; Minecraft also checks block shapes, entities and the
     * world border.
     */
    public boolean m_45786_(Entity entity) {
        AABB box = entity.m_20191_();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            if (e.getValue().m_280296_() && new AABB(e.getKey()).m_82381_(box)) return false;
        }
        return true;
    }

    public boolean m_7967_(Entity entity) { entities.add(entity); return true; }

    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id && e.m_6084_()) return e;
        return null;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && e.m_6084_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
}
