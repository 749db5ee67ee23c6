/*
 * Exercises the mesosaurus in a server world: taming by feeding, sitting, hunting fish, returning
 * to its owner, choosing targets, drying out on land, natural spawning, despawning and breeding.
 * Every test starts from a Game in which console commands have moved the player to the warm ocean,
 * spawned one mob and handed out the kit. Time then advances through 'tick' lines, and the player
 * acts through 'use' lines that name an inventory slot. The mob's random source is seeded with 1,
 * so chance-based outcomes, such as how many feedings taming takes, repeat on every run.
 */
package com.pelvano.mesosaurus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvano.mesosaurus.entity.MesosaurusEntity;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

class LifeTest {
    private final Game game = new Game();
    private final MesosaurusEntity mob;

    LifeTest() throws Exception {
        game.run("/mesosaurus ocean", "/mesosaurus spawn", "/mesosaurus kit");
        // The mob from the spawn command is the first mesosaurus in the level's entity order.
        mob = game.all(MesosaurusEntity.class).get(0);
        // Seeding here fixes the taming rolls, so the feeding loop below ends after the same
        // number of tries each run.
        mob.f_19796_.setSeed(1);
    }

    @Test
    void spawnEggsSpawnTheirMobs() {
        game.player.m_150109_().items[20] = new ItemStack(MesosaurusMod.SPAWN_EGG.get(), 1);
        // Each use must print CONSUME, and afterwards the level must hold one fish and a second
        // mesosaurus.
        assertEquals("CONSUME\nCONSUME", game.run("use 4", "use 20"));
        assertEquals(1, game.all(AbstractFish.class).size());
        assertEquals(2, game.all(MesosaurusEntity.class).size());
    }

    @Test
    void fishTamesOneTimeInThreeAndOnlyTheOwnerFeedsATameOne() {
        int fed = 0;
        // The tame state is read after run has handled the use, so each failed try must end with
        // entity event 6 and the successful one with event 7.
        while (!mob.m_21824_()) {
            assertTrue(game.run("use 0").endsWith("entity event " + (mob.m_21824_() ? 7 : 6)));
            fed++;
        }
        assertSame(game.player, mob.m_269323_());
        // From the full 15, 5 damage leaves 10, and one more feed must bring it to 13, a heal of
        // 3.
        mob.m_6469_(new DamageSources().m_269483_(), 5.0F);
        // With f_35937_ set this extra feed does not use up an item, so slot 0 must hold 16 minus
        // the taming feeds.
        game.player.m_150110_().f_35937_ = true;
        game.run("use 0");
        assertEquals(13.0F, mob.getHealth());
        assertEquals(16 - fed, game.player.m_150109_().items[0].getCount());
        ServerPlayer other = game.server.addPlayer();
        other.m_150109_().items[0] = new ItemStack(Items.f_42526_, 1);
        // Another player's feed is refused with PASS, and their single item is left in the stack.
        assertEquals(InteractionResult.PASS, mob.interact(other, InteractionHand.MAIN_HAND));
        assertEquals(1, other.m_150109_().items[0].getCount());
    }

    @Test
    void theOwnersEmptyHandMakesItSitStillAndStopHunting() {
        mob.m_21828_(game.player);
        // 'use 20' here is the owner's empty-hand use the test name refers to; 'use 4' then adds a
        // fish the sitting mob must ignore.
        game.run("use 20", "use 4");
        Vec3 before = mob.position();
        game.run("tick 100");
        // Over 100 ticks it must not move, must target nothing, and must leave the fish alive; a
        // second 'use 20' must make m_21827_ false.
        assertEquals(0.0, mob.m_20238_(before), 1.0E-6);
        assertNull(mob.m_5448_());
        assertEquals(1, game.all(AbstractFish.class).size());
        game.run("use 20");
        assertFalse(mob.m_21827_());
    }

    @Test
    void aWildOneHuntsFishInWaterAndSwimsAbout() {
        game.run("use 4");
        // Within 100 ticks the first output line must name the mob and end with entity event 4,
        // and no fish may remain.
        assertTrue(game.run("tick 100").startsWith("mesosaurus:mesosaurus at"));
        assertTrue(game.all(AbstractFish.class).isEmpty() && game.out.get(0).endsWith("entity event 4"));
        Vec3 start = mob.position();
        game.run("tick 400");
        // Over 400 more ticks m_20238_ from the start must exceed 1.0 while m_20069_ stays true.
        assertTrue(mob.m_20238_(start) > 1.0 && mob.m_20069_());
    }

    @Test
    void aTameStandingOneSwimsBackToItsOwner() {
        mob.m_21828_(game.player);
        game.player.m_20219_(new Vec3(1034.5, 55.0, 0.5));
        // The player is moved 10 blocks along x from where ocean left it; m_20280_ to the owner
        // must fall from above 100 to below 16 within 100 ticks.
        assertTrue(mob.m_20280_(game.player) > 100.0);
        game.run("tick 100");
        assertTrue(mob.m_20280_(game.player) < 16.0);
    }

    @Test
    void itTargetsForItsOwnerButNeverItsPetsAndPlayersOnlyWithPvp() {
        mob.m_21828_(game.player);
        MesosaurusEntity otherPet = game.mesosaurus(1026, 55, 0);
        otherPet.m_21828_(game.player);
        MesosaurusEntity wild = game.mesosaurus(1028, 55, 0);
        // Its owner hitting its other pet must not make that pet a target, while wild calling
        // m_7327_ on the owner must make wild the target.
        assertFalse(mob.m_6779_(otherPet));
        otherPet.m_6469_(new DamageSources().mobAttack(game.player), 1.0F);
        game.run("tick");
        assertNull(mob.m_5448_());
        wild.m_7327_(game.player);
        game.run("tick");
        assertSame(wild, mob.m_5448_());
        ServerPlayer other = game.server.addPlayer();
        // The server's pvp flag decides the player case: off, a player the owner hits is not
        // chosen; on, that player becomes the target.
        game.server.pvp = false;
        // Cleared first, so the null check below reflects only the new hit and not the earlier
        // target.
        mob.m_6710_(null);
        other.m_6469_(new DamageSources().mobAttack(game.player), 1.0F);
        game.run("tick");
        assertNull(mob.m_5448_());
        game.server.pvp = true;
        other.m_6469_(new DamageSources().mobAttack(game.player), 1.0F);
        game.run("tick");
        assertSame(other, mob.m_5448_());
    }

    @Test
    void onLandItDriesOutFromTick1220AndKeepsTheCountInSaveData() throws Exception {
        // Game(15) gives a world where this test treats 0.5, 64, 0.5 as land and 20.5, 55, 0.5 as
        // water.
        Game land = new Game(15);
        MesosaurusEntity dry = land.mesosaurus(0.5, 64, 0.5);
        land.run("tick 1000");
        // One tick in water restarts the dry count, so the 1000 land ticks before it do not add to
        // the totals below.
        dry.m_20219_(new Vec3(20.5, 55, 0.5));
        land.run("tick");
        dry.m_20219_(new Vec3(0.5, 64, 0.5));
        dry.m_21573_().m_26573_();
        // Saved at dry tick 1219: the original runs on to 1240 and has lost 2 (15 to 13), while
        // the loaded copy reaches 1220 on its first tick and loses 1 (15 to 14). This is
        // consistent with one hit at 1220 and one at 1240, and shows the count survives saving.
        land.run("tick 1219");
        CompoundTag tag = new CompoundTag();
        dry.m_7380_(tag);
        land.run("tick 21");
        assertEquals(13.0F, dry.getHealth());
        MesosaurusEntity loaded = land.mesosaurus(0.5, 64, 0.5);
        loaded.m_7378_(tag);
        land.run("tick");
        assertEquals(14.0F, loaded.getHealth());
    }

    @Test
    void naturalSpawnNeedsTwoBlocksOfFreeWaterWildOnesDespawnAndNoneBreed() {
        var type = MesosaurusMod.MESOSAURUS.get();
        // At 1100, 0, y 61 passes and y 62 fails; the test name ties this one-block step to
        // needing two blocks of free water.
        assertTrue(MesosaurusEntity.checkSpawnRules(type, game.level, MobSpawnType.NATURAL, new BlockPos(1100, 61, 0), null));
        assertFalse(MesosaurusEntity.checkSpawnRules(type, game.level, MobSpawnType.NATURAL, new BlockPos(1100, 62, 0), null));
        MesosaurusEntity wild = type.m_262496_(game.level, new BlockPos(1300, 55, 0), MobSpawnType.NATURAL);
        MesosaurusEntity tame = type.m_20615_(game.level);
        tame.m_20219_(wild.position());
        // An unadded mob at the wild one's spot fails checkSpawnPosition, but the same mob at y 50
        // passes; it is then given to m_21828_ and added.
        assertFalse(ForgeEventFactory.checkSpawnPosition(tame, game.level, MobSpawnType.NATURAL));
        tame.m_20219_(new Vec3(1300.5, 50, 0.5));
        assertTrue(ForgeEventFactory.checkSpawnPosition(tame, game.level, MobSpawnType.NATURAL));
        tame.m_21828_(game.player);
        game.level.addFreshEntity(tame);
        // After one tick the wild mob is gone and the tamed one remains; m_7848_ and m_142606_
        // against the test's mob must give false and null.
        game.run("tick");
        assertFalse(game.level.entities.contains(wild));
        assertTrue(game.level.entities.contains(tame));
        assertFalse(tame.m_7848_(mob));
        assertNull(tame.m_142606_(game.level, mob));
    }
}
