// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;

public class SpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public SpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor,
                        Properties properties) {
        super(properties);
        this.type = type;
    }

    public InteractionResult use(ServerLevel level, Player player, ItemStack stack) {
        // Spawns at the player's own block, where Minecraft spawns at the block that was clicked.
        type.get().m_262496_(level, player.m_20183_(), MobSpawnType.SPAWN_EGG);
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
