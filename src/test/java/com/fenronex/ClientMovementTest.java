/*
 * Client tests that set the local player's movement input, key bindings and sneak state for one
 * client tick, then tick the server once. This shows that the client turns the synced powers into
 * motion and payloads. The first test steps through climbing, double jump, dash, flight and burst.
 * The second clears the client's power set and shows that the same keys change nothing on the
 * server.
 */
package com.fenronex;

import static com.fenronex.ability.AbilityCooldownManager.getRemainingTicks;
import static com.fenronex.ability.AbilityRegistry.DRAGON_DASH;
import static com.fenronex.ability.AbilityRegistry.SONIC_BURST;
import static org.junit.jupiter.api.Assertions.*;

import com.fenronex.client.ClientPowerManager;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ClientMovementTest {
    /**
     * Bit flags that are combined with | and read back in step, one flag per input.
     */
    static final int JUMP = 1, FORWARD = 2, SPRINT = 4, USE = 8, SNEAK = 16;

    @Test
    void keysUseTheSyncedPowersAndReachTheServer() {
        TestHost h = withPowers();
        class_3222 p = h.player;
        // Pressing forward into the stone ahead gives an upward speed of 0.2.
        assertEquals(.2, step(h, FORWARD).field_1351);
        land();
        step(h, 0);
        step(h, 0);
        // Two idle ticks after landing, a jump gives 0.55 upward and the server player rises to
        // 64.55; a second jump in mid-air is not boosted the same way.
        assertEquals(.55, step(h, JUMP).field_1351);
        assertEquals(64.55, p.method_23318(), 1e-9);
        step(h, 0);
        assertNotEquals(.55, step(h, JUMP).field_1351);

        // Sprint dashes at 2.2 along z and starts a 100-tick cooldown that reads 99; sprinting
        // again at once does not repeat the dash.
        assertEquals(2.2, step(h, SPRINT).field_1350);
        assertEquals(99, getRemainingTicks(p, DRAGON_DASH));
        assertNotEquals(2.2, step(h, SPRINT).field_1350);

        class_310.method_1551().player.setPitch(-60);
        // Use with sneak while looking 60 degrees up starts the flight, not the burst. The server
        // speed is 0.9 less gravity 0.08, times drag 0.98.
        assertEquals(.75, step(h, USE | SNEAK).field_1351);
        assertEquals((.9 - .08) * .98, p.method_18798().field_1351, 1e-9);
        assertEquals(0, getRemainingTicks(p, SONIC_BURST));
        class_310.method_1551().player.setPitch(0);
        step(h, SNEAK);
        // At level pitch, use with sneak fires the burst instead, shown by its cooldown reading
        // 399.
        step(h, USE | SNEAK);
        assertEquals(399, getRemainingTicks(p, SONIC_BURST));
        step(h, 0);
    }

    @Test
    void withoutThePowersOnTheClientNothingIsSent() {
        TestHost h = withPowers();
        ClientPowerManager.setPowers(null);
        assertNotEquals(.2, step(h, FORWARD).field_1351);
        land();
        step(h, 0);
        step(h, 0);
        step(h, JUMP);
        step(h, SPRINT);
        class_310.method_1551().player.setPitch(-60);
        step(h, USE | SNEAK);
        class_310.method_1551().player.setPitch(0);
        step(h, SNEAK);
        step(h, USE | SNEAK);
        step(h, 0);
        assertEquals(64, h.player.method_23318());
        assertEquals(0, getRemainingTicks(h.player, DRAGON_DASH) + getRemainingTicks(h.player, SONIC_BURST));
    }

    /** The client player against a wall ahead, with the five movement powers unlocked on the server. */
    private static TestHost withPowers() {
        TestHost h = TestHost.start();
        for (String power : new String[] {"spider", "phantom", "ender_dragon", "wither", "warden"}) h.type("/fenronex unlock " + power);
        class_746 c = class_310.method_1551().player;
        c.method_37908().method_8501(new class_2338(0, 0, 1), class_2246.field_10340.method_9564());
        // The player stands at y 0, moving toward the block at z 1.
        c.method_5814(.5, 0, .5);
        c.method_18800(0, 0, .5);
        return h;
    }

    private static void land() {
        class_746 c = class_310.method_1551().player;
        c.method_18800(0, 0, 0);
        c.setOnGround(true);
    }

    /** Holds the keys for one client tick, then the server ticks once; gives the client velocity. */
    private static class_243 step(TestHost h, int keys) {
        class_310 mc = class_310.method_1551();
        mc.player.field_3913.field_3904 = (keys & JUMP) > 0;
        mc.player.field_3913.field_3905 = keys & FORWARD;
        mc.field_1690.field_1867.setPressed((keys & SPRINT) > 0);
        mc.field_1690.field_1904.setPressed((keys & USE) > 0);
        mc.player.setSneaking((keys & SNEAK) > 0);
        mc.player.tick();
        h.ticks(1);
        return mc.player.method_18798();
    }
}
