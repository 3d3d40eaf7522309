/*
 * Checks the golems summoned by the golem heart and the dragon soul's storm as server ticks pass.
 * Golems are followed through their targeting and their removal after a fixed lifetime. The
 * storm's position is read from the last particle of its type, and its damage from the health of
 * mobs and players.
 */
package com.fenronex;

import static org.junit.jupiter.api.Assertions.*;

import com.fenronex.item.ModItems;
import com.fenronex.power.impl.DragonStormManager;
import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1588;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class SummonsAndStormTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own host and player.
     */
    TestHost h = TestHost.start();
    class_3222 p = h.player;

    @Test
    void golemsDropTheirOwnerHuntHostilesAndVanish() {
        int start = h.server.method_3780();
        use(ModItems.GOLEM_HEART);
        List<class_1439> golems = h.world.getEntities().stream()
            .filter(e -> e instanceof class_1439).map(e -> (class_1439) e).toList();
        assertEquals(5, golems.size());
        class_1439 golem = golems.get(0);
        golem.method_5980(p);
        h.ticks(1);
        // A golem drops its owner as its target within one tick.
        assertNull(golem.method_5968());

        class_1588 zombie = h.spawn(class_1299.field_6051, 4, 64, 4);
        // No target is picked while the golem's age moves toward 19 mod 20; the following tick
        // picks the zombie, so targets are sought once every 20 ticks.
        while (golem.field_6012 % 20 != 19) {
            h.ticks(1);
            assertNull(golem.method_5968());
        }
        h.ticks(1);
        assertSame(zombie, golem.method_5968());

        class_3222 other = new class_3222(h.server, h.world, new GameProfile(UUID.randomUUID(), "Other"));
        h.world.method_8649(other);
        golem.method_5980(other);
        p.method_31472();
        h.ticks(1);
        assertSame(other, golem.method_5968(), "owner logged out");

        // Runs to 1199 ticks after the summon, when every golem still exists; at tick 1200 each is
        // removed, even one unloaded with its chunk.
        h.ticks(1199 - (h.server.method_3780() - start));
        assertTrue(golems.stream().noneMatch(class_1439::method_31481));
        var saved = golems.get(1).unloadToChunk();
        h.ticks(1);
        assertTrue(golems.stream().allMatch(class_1439::method_31481));
        h.world.method_8649(saved);
        h.ticks(1);
        assertTrue(saved.method_31481(), "the golem saved with its chunk vanishes once loaded");
    }

    @Test
    void dragonSoulStormFollowsTheAimSparesOwnerAndTeamAndEnds() {
        class_3222 mate = new class_3222(h.server, h.world, new GameProfile(UUID.randomUUID(), "Mate"));
        mate.method_5814(0.5, 64, 25.5);
        h.world.method_8649(mate);
        class_1588 zombie = h.spawn(class_1299.field_6051, 1.5, 64, 0.5);
        // Pitch 90 aims straight down, so the storm sits just above the player's spot and kills
        // the adjacent zombie while the owner keeps 20 health.
        p.setPitch(90);
        use(ModItems.DRAGON_SOUL);
        h.ticks(60);
        assertStormAt(0.5, 66, 0.5);
        assertFalse(zombie.method_5805());
        assertEquals(20, p.method_6032());

        p.setPitch(0);
        p.setTeam("t");
        mate.setTeam("t");
        h.ticks(1);
        // One tick after the player aims level, the storm has moved over the mate, 25 blocks along
        // +z.
        assertStormAt(0.5, 67.62, 25.5);
        h.ticks(78);
        assertEquals(20, mate.method_6032());
        assertTrue(DragonStormManager.hasActiveStorm(p));
        h.ticks(1);
        // The storm ends 140 ticks after use: 60, 1, 78 and 1 ticks.
        assertFalse(DragonStormManager.hasActiveStorm(p));
        assertEquals(139, storm().size());

        use(ModItems.DRAGON_SOUL);
        use(ModItems.DRAGON_SOUL);
        // A second plain use leaves the storm running; only the sneaking use stops it.
        assertTrue(DragonStormManager.hasActiveStorm(p));
        p.setSneaking(true);
        use(ModItems.DRAGON_SOUL);
        assertFalse(DragonStormManager.hasActiveStorm(p));
    }

    private List<class_1937.Particle> storm() {
        return h.world.particles.stream().filter(q -> q.effect() == class_2398.field_11207).toList();
    }

    private void assertStormAt(double x, double y, double z) {
        class_1937.Particle last = storm().get(storm().size() - 1);
        assertArrayEquals(new double[] {x, y, z}, new double[] {last.x(), last.y(), last.z()}, 1e-6);
    }

    private void use(class_1792 item) {
        p.setStackInHand(class_1268.MAIN_HAND, new class_1799(item));
        item.method_7836(h.world, p, class_1268.MAIN_HAND);
    }
}
