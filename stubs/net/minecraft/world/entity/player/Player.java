// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    protected Player(EntityType<? extends Player> type, Level level) { super(type, level); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }

    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        ItemEntity item = new ItemEntity(m_9236_(), position(), stack);
        m_9236_().addFreshEntity(item);
        return item;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand always holds nothing here.
        return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.selected] : ItemStack.EMPTY;
    }

    /**
     * Reads the server's pvp setting, where Minecraft's Player checks teams and friendly fire.
     */
    public boolean m_7099_(Player other) { return m_9236_().m_7654_().pvp; }
}
