/*
 * Checks in one pass what loading the mod registers: the entity type under mesosaurus:mesosaurus
 * with its category, size, health and three attribute values, the spawn egg and scale in creative
 * tabs, the in-water spawn placement, a renderer provider, and the check subcommand in the help
 * text. A Game is built first because its constructor performs the mod loading.
 */
package com.pelvano.mesosaurus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvano.mesosaurus.entity.MesosaurusEntity;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    @Test
    void loaderRegistersTheModsParts() throws Exception {
        Game game = new Game();
        EntityType<MesosaurusEntity> type = MesosaurusMod.MESOSAURUS.get();
        assertEquals(type, ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.parse("mesosaurus:mesosaurus")));
        assertEquals(MobCategory.WATER_CREATURE, type.m_20674_());
        assertEquals(0.5F, type.width);
        assertEquals(0.3F, type.height);
        MesosaurusEntity mob = type.m_20615_(game.level);
        // A fresh mob has 15 health, the figure LifeTest's healing and drying arithmetic starts
        // from.
        assertEquals(15.0F, mob.getHealth());
        // Attributes f_22279_, f_22281_ and f_22277_ are expected to be 0.30, 3.0 and 16.0.
        assertEquals(0.30, mob.m_21133_(Attributes.f_22279_));
        assertEquals(3.0, mob.m_21133_(Attributes.f_22281_));
        assertEquals(16.0, mob.m_21133_(Attributes.f_22277_));
        // The egg is expected in tab f_256731_ and the scale in tab f_256968_.
        assertTrue(CreativeModeTabs.TABS.get(CreativeModeTabs.f_256731_).items.contains(MesosaurusMod.SPAWN_EGG.get()));
        assertTrue(CreativeModeTabs.TABS.get(CreativeModeTabs.f_256968_).items.contains(MesosaurusMod.SCALE.get()));
        assertEquals(SpawnPlacements.Type.IN_WATER, SpawnPlacements.m_21752_(type));
        assertTrue(EntityRendererProvider.Context.PROVIDERS.containsKey(type));
        // The help text must list the check subcommand.
        assertTrue(game.run("/mesosaurus").contains("/mesosaurus check"));
    }
}
