/*
 * Lets an anvil put a one-time armor bonus on armor. It acts only when the left slot holds an
 * ArmorItem and the right stack passes m_150930_ against MesosaurusMod.SCALE. It then copies the
 * armor and adds a 1.0 ADDITION modifier under a fixed id to the armor's own slot. The copy is
 * offered as the result for cost 5 and one right-hand item. Armor that already carries the id gets
 * no output, so the bonus never stacks.
 */
package com.pelvano.mesosaurus;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ScaleAnvilHandler {
    /**
     * Fixed so a later anvil update can recognise an earlier bonus by this id and refuse to add a
     * second one.
     */
    private static final UUID ARMOR_BONUS_ID = UUID.fromString("c4ea483a-9694-4b8b-a205-73fb90fe7c18");

    @SubscribeEvent
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack input = event.getLeft();
        if (!(input.m_41720_() instanceof ArmorItem)
                || !event.getRight().m_150930_(MesosaurusMod.SCALE.get())) {
            // Returning here leaves the event's output unset by this handler.
            return;
        }

        ArmorItem armor = (ArmorItem) input.m_41720_();
        EquipmentSlot slot = armor.m_40402_();
        boolean alreadyImproved = input.m_41638_(slot).get(Attributes.f_22284_).stream()
                .anyMatch(modifier -> ARMOR_BONUS_ID.equals(modifier.m_22209_()));
        // Any modifier with ARMOR_BONUS_ID on the armor's slot counts, whatever its amount.
        if (alreadyImproved) {
            return;
        }

        ItemStack output = input.m_41777_();
        // Without an explicit modifier tag the defaults would be replaced, so copy them over first
        if (input.m_41783_() == null || !input.m_41783_().m_128425_("AttributeModifiers", 9)) {
            for (EquipmentSlot equipmentSlot : EquipmentSlot.values()) {
                input.m_41638_(equipmentSlot).forEach((attribute, modifier) ->
                        output.m_41643_(attribute, modifier, equipmentSlot));
            }
        }

        // The modifier is filed under the armor's own slot, the same slot the duplicate check
        // above reads.
        output.m_41643_(Attributes.f_22284_, new AttributeModifier(
                ARMOR_BONUS_ID,
                "Mesosaurus scale armor bonus",
                1.0D,
                AttributeModifier.Operation.ADDITION), slot);

        event.setOutput(output);
        event.setCost(5);
        // Only one scale is consumed, even when the right slot holds a larger stack.
        event.setMaterialCost(1);
    }
}
