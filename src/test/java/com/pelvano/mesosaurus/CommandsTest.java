/*
 * Drives the /mesosaurus command tree through Game in one of two ways. run passes console lines
 * and returns all their output; execute sends a command straight to the dispatcher with a chosen
 * source player and permission level. JUnit builds a new instance for each test, so each test gets
 * a fresh Game with the player's position, inventory and entities reset. Expected output is
 * matched against fragments of the Russian messages the commands print.
 */
package com.pelvano.mesosaurus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pelvano.mesosaurus.entity.MesosaurusEntity;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class CommandsTest {
    private final Game game = new Game();

    CommandsTest() throws Exception {
    }

    @Test
    void helpNeedsPermissionLevelTwo() {
        // The console path prints four help lines, while the same command executed at permission 1
        // must throw CommandSyntaxException.
        assertEquals(4, game.run("/mesosaurus").lines().count());
        assertThrows(CommandSyntaxException.class, () -> game.execute("mesosaurus", game.player, 1));
    }

    @Test
    void oceanTeleportsToTheNearestWarmOceanOrFails() throws Exception {
        // From the default Game the nearest warm ocean is reported at 1024 64 0, and the player
        // ends up at the block centre, x 1024.5, y 64.
        assertTrue(game.run("/mesosaurus ocean").contains("Тёплый океан: 1024 64 0."));
        assertEquals(1024.5, game.player.m_20185_());
        assertEquals(64.0, game.player.m_20186_());
        // With oceanX 10000 the search fails: execute returns 0, and the second output line must
        // mention 6400.
        Game far = new Game(10000);
        assertEquals(0, far.execute("mesosaurus ocean", far.player, 2));
        assertTrue(far.out.get(1).contains("6400"));
    }

    @Test
    void spawnPutsAPersistentMesosaurusInNearbyWaterOrWarns() {
        // Before ocean moves the player, spawn prints the 'Воды рядом нет' warning; after the move
        // it must not.
        assertTrue(game.run("/mesosaurus spawn").contains("Воды рядом нет"));
        assertFalse(game.run("/mesosaurus ocean", "/mesosaurus spawn").contains("Воды рядом нет"));
        // The chosen mob must be persistent and in a block whose fluid state passes the water()
        // check.
        MesosaurusEntity inWater = game.all(MesosaurusEntity.class).get(1);
        assertTrue(inWater.isPersistenceRequired() && game.level.m_6425_(inWater.m_20183_()).water());
    }

    @Test
    void kitFillsTheInventoryDropsTheRestAndNeedsAPlayer() {
        // Indices 1 to 35 get full stacks of f_42146_, leaving slot 0 as the only one of the first
        // 36 still open, so the kit can place one item and must drop the rest.
        Arrays.fill(game.player.m_150109_().items, 1, 36, new ItemStack(Items.f_42146_, 64));
        game.run("/mesosaurus kit");
        assertEquals(Items.f_42526_, game.player.m_150109_().items[0].m_41720_());
        // Eleven dropped item entities are expected, the eighth being the mod's scale.
        assertEquals(11, game.all(ItemEntity.class).size());
        assertEquals(MesosaurusMod.SCALE.get(), game.all(ItemEntity.class).get(7).stack.m_41720_());
        // A null source player makes the player lookup of CommandSourceStack throw, so the kit
        // fails even at permission 4.
        assertThrows(CommandSyntaxException.class, () -> game.execute("mesosaurus kit", null, 4));
    }

    @Test
    void checkReportsBiomeSpawnTableCapWaterAndNearbyOnes() {
        // In plains the report must name the biome, say the mob is absent from the spawn table,
        // and include both 'пока нет данных' and 'не найдена'.
        String plains = game.run("/mesosaurus check");
        assertTrue(plains.contains("Биом: minecraft:plains\nMesosaurus в таблице спавна: нет"));
        assertTrue(plains.contains("пока нет данных") && plains.contains("не найдена"));
        game.run("/mesosaurus ocean");
        // One mob placed with NATURAL at offset 0, -3, 5 from the player and one at 1030 55 0
        // given to m_21828_ with the player make the two that check must count.
        MesosaurusMod.MESOSAURUS.get().m_262496_(game.level, game.player.m_20183_().m_7918_(0, -3, 5), MobSpawnType.NATURAL);
        game.mesosaurus(1030, 55, 0).m_21828_(game.player);
        // The 'tick' line runs one tick before check, in the same output.
        String ocean = game.run("tick", "/mesosaurus check");
        // The warm ocean entry must show weight 8 and group 1–3, plus the 'дельфинов: 1/5' figure
        // and nearby water found.
        assertTrue(ocean.contains("Биом: minecraft:warm_ocean\nMesosaurus в таблице спавна: да, вес 8, группа 1–3"));
        assertTrue(ocean.contains("дельфинов: 1/5\nПодходящая вода рядом: да\n"));
        assertTrue(ocean.contains("(загруженные чанки): 2\n") && ocean.contains(" (приручён)"));
    }
}
