/*
 * Server tests for the payload-driven abilities. Each test unlocks powers with the fenronex
 * command, sends client-to-server payloads and advances ticks. It then checks health, position,
 * remaining cooldown ticks, action-bar text, sounds and particles. Together they pin down the
 * burst's hit and 400-tick cooldown, the power check on every payload, the double jump, the dragon
 * dash and the Wither flight's landings and time limit.
 */
package com.fenronex;

import static com.fenronex.ability.AbilityCooldownManager.getRemainingTicks;
import static com.fenronex.ability.AbilityRegistry.DRAGON_DASH;
import static com.fenronex.ability.AbilityRegistry.SONIC_BURST;
import static org.junit.jupiter.api.Assertions.*;

import com.fenronex.network.payload.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class AbilitiesTest {
    @Test
    void sonicBurstHitsItsBoxThenCoolsDownAndSaysReady() {
        TestHost h = TestHost.start().type("/fenronex unlock warden");
        class_1309 mob = h.spawn(class_1299.field_38095, .5, 64, 6.5);
        ClientPlayNetworking.send(new SonicBurstC2SPayload());
        h.ticks(1);
        // The mob 6.5 blocks ahead drops from 500 to 460 health and is pushed to z 9; the cooldown
        // reads 399 because one tick has passed since it was set to 400.
        assertEquals(460, mob.method_6032());
        assertEquals(9, mob.method_23321(), 1e-9);
        assertEquals(399, getRemainingTicks(h.player, SONIC_BURST));

        ClientPlayNetworking.send(new SonicBurstC2SPayload());
        h.ticks(1);
        // A second burst one tick later does nothing and reports 399 ticks, which prints as 20.0s.
        assertEquals(460, mob.method_6032());
        assertTrue(h.wasShown("[actionbar] Sonic Burst is on cooldown: 20.0s left"));
        mob.method_31472();
        // Ticks so far are 1 + 1 + 397 = 399, so there is no ready message yet; it appears on tick
        // 400.
        h.ticks(397);
        assertFalse(h.wasShown("[actionbar] Sonic Burst is ready!"));
        h.ticks(1);
        assertTrue(h.wasShown("[actionbar] Sonic Burst is ready!"));
        assertTrue(h.world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_14725.comp_349()));
    }

    @Test
    void doubleJumpDashAndBurstNeedTheirPowers() {
        TestHost h = TestHost.start();
        class_3222 p = h.player;
        class_1309 mob = h.spawn(class_1299.field_38095, .5, 64, 6.5);
        sendAll(h);
        assertEquals(64, p.method_23318());
        assertEquals(500, mob.method_6032());
        // With no powers unlocked, all four payloads are ignored: no rise, no damage and no
        // cooldown.
        assertEquals(0, getRemainingTicks(p, SONIC_BURST) + getRemainingTicks(p, DRAGON_DASH));

        h.type("/fenronex unlock phantom").type("/fenronex unlock ender_dragon");
        // A fall distance of 3 shows that the double jump clears it; the jump lifts the player
        // from 64 to 64.55.
        p.field_6017 = 3;
        ClientPlayNetworking.send(new DoubleJumpC2SPayload());
        h.ticks(1);
        assertEquals(64.55, p.method_23318(), 1e-9);
        assertEquals(0, p.field_6017);
        ClientPlayNetworking.send(new DragonDashC2SPayload());
        h.ticks(1);
        assertEquals(3.3, p.method_23321(), 1e-9);
        assertEquals(99, getRemainingTicks(p, DRAGON_DASH));
    }

    @Test
    void witherFlightLandsWithABlastOrQuietlyAndEndsAfter240Ticks() {
        TestHost h = TestHost.start().type("/fenronex unlock wither");
        class_3222 p = h.player;
        class_1309 mob = h.spawn(class_1299.field_38095, .5, 64, 3.5);
        // Looking straight up, the toggle lifts the player 1.5 blocks, and within 60 ticks the
        // landing blast costs the mob 15 health.
        p.setPitch(-90);
        ClientPlayNetworking.send(new WitherFlightToggleC2SPayload());
        h.ticks(1);
        assertEquals(65.5, p.method_23318(), 1e-9);
        h.ticks(60);
        assertEquals(485, mob.method_6032(), .01);

        // A toggle while sneaking lands quietly, so the mob takes no further damage.
        p.setSneaking(true);
        ClientPlayNetworking.send(new WitherFlightToggleC2SPayload());
        h.ticks(60);
        assertEquals(485, mob.method_6032(), .01);
        assertTrue(h.world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_21943));

        ClientPlayNetworking.send(new WitherFlightToggleC2SPayload());
        h.ticks(1);
        // Far above the ground the flight cannot land; particles still appear on tick 240 and stop
        // on tick 241.
        p.method_5814(.5, 5000, .5);
        h.ticks(239);
        h.world.particles.clear();
        h.ticks(1);
        assertFalse(h.world.particles.isEmpty());
        h.world.particles.clear();
        h.ticks(1);
        assertTrue(h.world.particles.isEmpty());
    }

    private static void sendAll(TestHost h) {
        ClientPlayNetworking.send(new DoubleJumpC2SPayload());
        ClientPlayNetworking.send(new SonicBurstC2SPayload());
        ClientPlayNetworking.send(new DragonDashC2SPayload());
        ClientPlayNetworking.send(new WitherFlightToggleC2SPayload());
        h.ticks(1);
    }
}
