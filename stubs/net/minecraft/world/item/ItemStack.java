// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.item;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public final class ItemStack {
    /**
     * Holds a null item, where Minecraft's empty stack holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private static final String MODIFIERS = "AttributeModifiers";
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item; }
    public boolean m_150930_(Item other) { return item == other; }
    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * Returns the raw count even for an empty stack, where Minecraft gives zero.
     */
    public int getCount() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    public CompoundTag m_41783_() { return tag; }

    /**
     * Copies even an empty stack, where Minecraft returns EMPTY.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        if (tag == null || !tag.m_128425_(MODIFIERS, 9)) {
            return item.getDefaultAttributeModifiers(slot);
        }
        Multimap<Attribute, AttributeModifier> modifiers = ArrayListMultimap.create();
        modifiers().stream().filter(entry -> entry.slot() == slot)
                .forEach(entry -> modifiers.put(entry.attribute(), entry.modifier()));
        return modifiers;
    }

    public void m_41643_(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
        if (tag == null) {
            tag = new CompoundTag();
        }
        if (!tag.m_128425_(MODIFIERS, 9)) {
            tag.put(MODIFIERS, new ArrayList<Modifier>());
        }
        modifiers().add(new Modifier(slot, attribute, modifier));
    }

    @SuppressWarnings("unchecked")
    private List<Modifier> modifiers() { return (List<Modifier>) tag.get(MODIFIERS); }
    @Override
    public String toString() { return count + " " + item; }

    private record Modifier(EquipmentSlot slot, Attribute attribute, AttributeModifier modifier) {
    }
}
