// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public final float width;
    public final float height;
    public AttributeSupplier attributes;
    private final EntityFactory<T> factory;
    private final MobCategory category;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    public static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory, MobCategory category,
                                                           float width, float height, AttributeSupplier attributes) {
        EntityType<T> type = new EntityType<>(factory, category, width, height);
        type.attributes = attributes;
        ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.parse(id), type);
        return type;
    }

    public MobCategory m_20674_() { return category; }
    public T m_20615_(Level level) { return factory.create(this, level); }
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity != null) {
            entity.m_20219_(Vec3.m_82539_(pos));
            entity.m_146922_(level.f_46441_.nextFloat() * 360.0F);
            level.addFreshEntity(entity);
        }
        return entity;
    }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Tracking range is ignored in this stub.
         */
        public Builder<T> m_20702_(int range) { return this; }
        /**
         * The id is ignored, and the type is neither registered nor given attributes, so building
         * a living entity from it throws until attributes are set; Minecraft registers types and
         * supplies attributes through its registries.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height); }
    }
}
