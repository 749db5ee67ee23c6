// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int selected;
    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                ItemStack slot = items[i];
                boolean fits = pass == 0 ? !slot.m_41619_() && slot.m_41720_() == stack.m_41720_()
                        && slot.m_41783_() == null && stack.m_41783_() == null : slot.m_41619_();
                if (fits) {
                    if (pass == 1) {
                        items[i] = slot = stack.m_41777_();
                        slot.m_41774_(slot.getCount());
                    }
                    // Every item stacks to 64 here; Minecraft uses each item's own limit and also
                    // merges stacks whose tags are equal.
                    int moved = Math.min(64 - slot.getCount(), stack.getCount());
                    slot.m_41774_(-moved);
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }
}
