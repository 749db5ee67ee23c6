// Stand-in of Minecraft 1.20.1: plains solid up to y=63 west of oceanX, warm ocean (floor 40, water 41..62) from it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelReader {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> shown = new ArrayList<>();
    private final int oceanX;
    private final GameRules gameRules = new GameRules();
    private final MinecraftServer server;

    public Level(boolean clientSide, int oceanX, MinecraftServer server) {
        f_46443_ = clientSide;
        this.oceanX = oceanX;
        this.server = server;
    }

    public boolean isOcean(int x) { return x >= oceanX; }
    @Override
    public boolean solid(BlockPos pos) { return pos.m_123342_() <= (isOcean(pos.m_123341_()) ? 40 : 63); }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return new FluidState(isOcean(pos.m_123341_()) && pos.m_123342_() > 40 && pos.m_123342_() < 63);
    }

    /**
     * The heightmap type is ignored, so the height is 63 over ocean and 64 on land.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) { return isOcean(x) ? 63 : 64; }

    @Override
    public boolean m_45784_(Entity entity) {
        return entities.stream().noneMatch(other -> other != entity && other.m_6084_()
                && other.m_20191_().intersects(entity.m_20191_()));
    }

    @Override
    public boolean m_45786_(Entity entity) {
        AABB box = entity.m_20191_();
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) {
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) {
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
                    if (solid(new BlockPos(x, y, z))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_6084_() && entity.m_20191_().intersects(box) && filter.test(entity)).toList();
    }

    /**
     * Records a line of text in shown instead of sending the event to clients.
     */
    public void m_7605_(Entity entity, byte event) {
        shown.add(entity.getType() + " at " + entity.m_20183_() + ": entity event " + event);
    }

    public GameRules m_46469_() { return gameRules; }
    public MinecraftServer m_7654_() { return server; }
    public void addFreshEntity(Entity entity) { entities.add(entity); }
    public Player getPlayerByUUID(UUID id) {
        return entities.stream().filter(entity -> entity instanceof Player && entity.getUUID().equals(id))
                .map(Player.class::cast).findFirst().orElse(null);
    }

    /**
     * Players are never ticked here, and dead entities are dropped from the list at the end of
     * each tick.
     */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_6084_() && !(entity instanceof Player)) {
                entity.m_8119_();
            }
        }
        entities.removeIf(entity -> !entity.m_6084_());
    }
}
