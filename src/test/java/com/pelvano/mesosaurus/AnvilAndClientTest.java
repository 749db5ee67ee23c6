/*
 * Checks two mod features: the Forge anvil hook that combines an item with the mod's SCALE item,
 * and the client renderer that poses the mesosaurus model. The constructor builds a Game only
 * because building one loads the mod through ModLoader, so MesosaurusMod's entries can be used in
 * each test. The anvil test posts AnvilUpdateEvent directly to the Forge bus and reads back cost
 * and output. The render test fetches the registered provider, renders client-side mobs tick by
 * tick, and reads rotation fields from named model parts.
 */
package com.pelvano.mesosaurus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pelvano.mesosaurus.client.MesosaurusGeometry;
import com.pelvano.mesosaurus.client.MesosaurusRenderer;
import com.pelvano.mesosaurus.entity.MesosaurusEntity;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

class AnvilAndClientTest {
    /**
     * The instance is thrown away; only the mod loading its constructor triggers is wanted.
     */
    AnvilAndClientTest() throws Exception {
        new Game();
    }

    /**
     * Returns the same event object after posting it, so a test can read whatever cost, material
     * cost and output the listeners set on it.
     */
    private static AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void aScaleAddsOneArmourToAPieceOnce() {
        ItemStack scales = new ItemStack(MesosaurusMod.SCALE.get(), 8);
        // Eight scales are offered, yet the expected material cost is 1, so one application takes
        // a single scale, at an anvil cost of 5.
        AnvilUpdateEvent event = anvil(new ItemStack(Items.f_42469_, 1), scales);
        assertEquals(List.of(5, 1), List.of(event.getCost(), event.getMaterialCost()));
        ItemStack improved = event.getOutput();
        // Two modifier amounts are expected for slot CHEST and attribute f_22284_, 6.0 and then
        // 1.0, so the scale adds a separate modifier instead of changing the existing amount.
        assertEquals(List.of(6.0, 1.0), improved.m_41638_(EquipmentSlot.CHEST).get(Attributes.f_22284_).stream()
                .map(AttributeModifier::amount).toList());
        // The improved piece fed back in, a left item of f_42526_, and a right item that is not a
        // scale must all give an output whose m_41619_ is true.
        assertTrue(anvil(improved, scales).getOutput().m_41619_());
        assertTrue(anvil(new ItemStack(Items.f_42526_, 1), scales).getOutput().m_41619_());
        assertTrue(anvil(new ItemStack(Items.f_42469_, 1), new ItemStack(Items.f_42526_, 1)).getOutput().m_41619_());
    }

    @Test
    @SuppressWarnings("unchecked")
    void theRendererPosesTheModelFromAClientSideMesosaurus() {
        // The PROVIDERS map holds providers of unknown entity type, so the lookup result is cast
        // before create is called.
        MesosaurusRenderer renderer = (MesosaurusRenderer) ((EntityRendererProvider<MesosaurusEntity>) EntityRendererProvider
                .Context.PROVIDERS.get(MesosaurusMod.MESOSAURUS.get())).create(new EntityRendererProvider.Context());
        // The true argument gives the client-side level the test name refers to.
        Level client = new Level(true, 1000, null);
        MesosaurusEntity inWater = MesosaurusMod.MESOSAURUS.get().m_20615_(client);
        // The test treats x 1010.5, y 55 as water, in contrast to the onLand spot at 0.5, 64, 0.5
        // below.
        inWater.m_20219_(new Vec3(1010.5, 55, 0.5));
        ModelPart body = renderer.getModel().m_142109_().m_171324_("body");
        ModelPart jaw = body.m_171324_("head").m_171324_("jaw");
        ModelPart tail = body.m_171324_("tail_base");
        PoseStack pose = new PoseStack();
        renderer.render(inWater, 0.0F, pose);
        // The stack starts at scale 1, so this holds only if rendering scaled x by exactly
        // MODEL_SCALE.
        assertEquals(MesosaurusGeometry.MODEL_SCALE, pose.scaleX);
        // Rest values are read after the first render and before any entity event, so later
        // readings are measured against the idle pose.
        float jawAtRest = jaw.f_104203_;
        float tailAtRest = tail.f_104204_;
        float tailSwing = 0.0F;
        // Event byte 4 is sent before ticking; the jaw check below expects it to move the jaw
        // field 0.32 below rest at tick 4 and back to rest by tick 8.
        inWater.m_7822_((byte) 4);
        for (int tick = 1; tick <= 8; tick++) {
            inWater.m_8119_();
            renderer.render(inWater, 0.0F, pose);
            // Only the largest deviation of the tail field over eight ticks is kept, and any swing
            // above 0.01 passes, so the exact curve is not pinned.
            tailSwing = Math.max(tailSwing, Math.abs(tail.f_104204_ - tailAtRest));
            // Only ticks 4 and 8 are checked, each with a 0.01 tolerance.
            if (tick % 4 == 0) {
                assertEquals(jawAtRest - (tick == 4 ? 0.32F : 0.0F), jaw.f_104203_, 0.01F);
            }
        }
        assertTrue(tailSwing > 0.01F);
        MesosaurusEntity onLand = MesosaurusMod.MESOSAURUS.get().m_20615_(client);
        onLand.m_20219_(new Vec3(0.5, 64, 0.5));
        // On land the same tail field must stay within 1e-6 of rest on every tick, so the swing
        // seen above depends on the mob being in water.
        for (int tick = 1; tick <= 8; tick++) {
            onLand.m_8119_();
            renderer.render(onLand, 0.0F, pose);
            assertEquals(tailAtRest, tail.f_104204_, 1.0E-6F);
        }
    }
}
