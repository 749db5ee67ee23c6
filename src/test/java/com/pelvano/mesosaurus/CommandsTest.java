package com.pelvano.mesosaurus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pelvano.mesosaurus.entity.MesosaurusEntity;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class CommandsTest {
    @Test
    void helpNeedsPermissionLevelTwo() throws Exception {
        Game game = new Game();
        assertEquals(4, game.run("/mesosaurus").lines().count());
        CommandSourceStack level1 = new CommandSourceStack(game.server, game.player.position(), game.player, 1, game.out::add);
        assertThrows(CommandSyntaxException.class, () -> game.server.dispatcher.execute("mesosaurus", level1));
    }

    @Test
    void oceanTeleportsToTheNearestWarmOceanOrFails() throws Exception {
        Game game = new Game();
        assertTrue(game.run("/mesosaurus ocean").contains("Тёплый океан: 1024 64 0."));
        assertEquals(1024.5, game.player.m_20185_());
        assertEquals(64.0, game.player.m_20186_());
        Game far = new Game(10000);
        CommandSourceStack source = new CommandSourceStack(far.server, far.player.position(), far.player, 2, far.out::add);
        assertEquals(0, far.server.dispatcher.execute("mesosaurus ocean", source));
        assertTrue(far.out.get(1).contains("6400"));
    }

    @Test
    void spawnPutsAPersistentMesosaurusInNearbyWaterOrWarns() throws Exception {
        Game game = new Game();
        assertTrue(game.run("/mesosaurus spawn").contains("Воды рядом нет"));
        assertFalse(game.run("/mesosaurus ocean", "/mesosaurus spawn").contains("Воды рядом нет"));
        MesosaurusEntity inWater = game.all(MesosaurusEntity.class).get(1);
        assertTrue(inWater.isPersistenceRequired());
        assertTrue(game.level.m_6425_(inWater.m_20183_()).water());
    }

    @Test
    void kitFillsTheInventoryDropsTheRestAndNeedsAPlayer() throws Exception {
        Game game = new Game();
        ItemStack[] items = game.player.m_150109_().items;
        Arrays.fill(items, 1, 36, new ItemStack(Items.f_42146_, 64));
        game.run("/mesosaurus kit");
        assertEquals(Items.f_42526_, items[0].m_41720_());
        assertEquals(11, game.all(ItemEntity.class).size());
        assertEquals(MesosaurusMod.SCALE.get(), game.all(ItemEntity.class).get(7).stack.m_41720_());
        CommandSourceStack server = new CommandSourceStack(game.server, game.player.position(), null, 4, game.out::add);
        assertThrows(CommandSyntaxException.class, () -> game.server.dispatcher.execute("mesosaurus kit", server));
    }

    @Test
    void checkReportsBiomeSpawnTableCapWaterAndNearbyOnes() throws Exception {
        Game game = new Game();
        String plains = game.run("/mesosaurus check");
        assertTrue(plains.contains("Биом: minecraft:plains\nMesosaurus в таблице спавна: нет"), plains);
        assertTrue(plains.contains("пока нет данных") && plains.contains("не найдена"), plains);
        game.run("/mesosaurus ocean");
        MesosaurusMod.MESOSAURUS.get().m_262496_(game.level, game.player.m_20183_().m_7918_(0, -3, 5), MobSpawnType.NATURAL);
        game.mesosaurus(1030, 55, 0).m_21828_(game.player);
        String ocean = game.run("tick", "/mesosaurus check");
        assertTrue(ocean.contains("Биом: minecraft:warm_ocean\nMesosaurus в таблице спавна: да, вес 8, группа 1–3"), ocean);
        assertTrue(ocean.contains("дельфинов: 1/5\nПодходящая вода рядом: да\n"), ocean);
        assertTrue(ocean.contains("(загруженные чанки): 2\n") && ocean.contains(" (приручён)"), ocean);
    }
}
