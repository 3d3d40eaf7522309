/*
 * Tests how kills grant powers. A player's kill of a powered mob unlocks its power once, with
 * title, chat, action bar, sound and particles. An arrow credits its shooter. Unpowered mobs and
 * deaths with no player grant nothing. The Ender Dragon's death shows victory titles on a
 * schedule.
 */
package com.fenronex;

import static org.junit.jupiter.api.Assertions.*;

import com.fenronex.data.PlayerPowerManager;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPowerRegistry;
import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.UUID;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MobKillTest {
    @Test
    void zombieKilledByThePlayerGivesItsPowerOnce() {
        TestHost h = TestHost.start();
        h.clearShown();
        h.spawn(class_1299.field_6051, 2, 64, 0).method_5643(h.world.method_48963().playerAttack(h.player), 50);
        // The zombie power sets the player's max health to 28.
        assertEquals(28, h.player.method_6063());
        assertEquals(List.of("[title] POWER ABSORBED", "[subtitle] Zombie", "[chat] You absorbed the power of the Zombie!",
                "[actionbar] You absorbed the power of the Zombie!"), h.shown());
        assertTrue(h.world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_14905));
        assertTrue(h.world.particles.stream().anyMatch(p -> p.effect() == class_2398.field_23114));
        h.clearShown();
        // A second zombie kill shows nothing, because the power is already held.
        h.spawn(class_1299.field_6051, 2, 64, 0).method_5643(h.world.method_48963().playerAttack(h.player), 50);
        assertEquals(List.of(), h.shown());
    }

    @Test
    void arrowKillCreditsItsOwner() {
        TestHost h = TestHost.start();
        // At 1 health one arrow kills it, which gives the blaze power and one blaze core.
        h.spawn(class_1299.field_6099, 0.5, 64, 4.5).method_6033(1);
        class_1667 arrow = new class_1667(h.world, h.player, new class_1799(class_1802.field_8107), null);
        arrow.method_24919(h.player, 0, 0, 0, 3, 0);
        h.world.method_8649(arrow);
        h.ticks(3);
        assertTrue(PlayerPowerManager.get(h.player).hasPower(MobPowerRegistry.BLAZE));
        assertEquals(1, h.player.method_31548().method_18861(ModItems.BLAZE_CORE));
    }

    @Test
    void noPowerForAnUnpoweredMobOrADeathWithoutAPlayer() {
        TestHost h = TestHost.start();
        h.clearShown();
        h.spawn(class_1299.VILLAGER, 2, 64, 0).method_5643(h.world.method_48963().playerAttack(h.player), 50);
        h.spawn(class_1299.field_6051, 2, 64, 0).method_5643(h.world.method_48963().generic(), 50);
        assertEquals(List.of(), h.shown());
        assertTrue(PlayerPowerManager.get(h.player).getUnlockedPowers().isEmpty());
    }

    @Test
    void dragonDeathShowsVictoryTitlesToItsWorldAndTheKiller() {
        TestHost h = TestHost.start();
        class_3218 end = h.server.getWorld("minecraft:the_end");
        h.server.changeWorld(h.player, end);
        h.server.connectPlayer(new GameProfile(UUID.randomUUID(), "Other"), 0);
        h.server.connectPlayer(new GameProfile(UUID.randomUUID(), "Dead"), 0).method_6033(0);
        h.spawn(class_1299.field_6116, 0, 64, 0).method_5643(h.world.method_48963().playerAttack(h.player), 500);
        h.clearShown();
        // Cumulative ticks checked are 1, 150, 151, 300, 301 and 450, so two titles are shown at
        // each of three showings 150 ticks apart; the dead player gets none.
        int[] titles = {2, 2, 4, 4, 6, 6};
        for (int i = 0; i < 6; i++) {
            h.ticks(i % 2 == 0 ? 1 : 149);
            assertEquals(titles[i], h.shown().stream().filter(l -> l.startsWith("[title]")).count());
        }
        assertTrue(end.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_14917 && s.onlyFor() == h.player));
        h.ticks(200);
        // No further showing happens in the next 200 ticks.
        assertEquals(6, h.shown().stream().filter(l -> l.startsWith("[title]")).count());
    }
}
