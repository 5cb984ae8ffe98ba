// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<IronGolem> f_20460_ = Builder.<IronGolem>m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4f, 2.7f).m_20712_("iron_golem");

    private EntityFactory<T> factory;
    float width, height;

    private EntityType(EntityFactory<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private EntityFactory<T> factory;
        private float width = 0.6f, height = 1.8f;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20702_(int range) { return this; }
        /**
         * The id is dropped, as are the category and range, so a type keeps only its factory and
         * size.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
