// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;
    private final int defense;

    public ArmorItem(EquipmentSlot slot, int defense, Properties properties) {
        super(properties);
        this.slot = slot;
        this.defense = defense;
    }

    public EquipmentSlot m_40402_() { return slot; }

    @Override
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        // Only the armor modifier is given, without Minecraft's toughness modifier.
        return slot != this.slot ? super.getDefaultAttributeModifiers(slot) : ImmutableMultimap.of(Attributes.f_22284_,
                new AttributeModifier(UUID.nameUUIDFromBytes(slot.name().getBytes()), "Armor modifier", defense,
                        AttributeModifier.Operation.ADDITION));
    }
}
