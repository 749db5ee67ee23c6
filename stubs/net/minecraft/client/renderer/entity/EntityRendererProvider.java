// Stand-in of Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();
        public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

        /**
         * A layer not in LAYERS throws NullPointerException here; Minecraft throws
         * IllegalArgumentException.
         */
        public ModelPart m_174023_(ModelLayerLocation layer) { return LAYERS.get(layer).bakeRoot(); }
    }
}
