/*
 * Checks powers that act on their own: attribute values added on unlock and removed on reset,
 * items handed out, and effects applied each tick or on a period of server ticks. Powers are
 * unlocked with typed commands, and nightVision gives each light level a fresh host.
 */
package com.fenronex;

import static net.minecraft.class_1294.*;
import static net.minecraft.class_5134.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenronex.data.PlayerPowerManager;
import com.fenronex.item.ModItems;
import java.util.List;
import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import org.junit.jupiter.api.Test;

class PassivePowersTest {
    @Test
    void unlockAddsAndResetRemovesEachAttributeModifier() {
        TestHost h = TestHost.start();
        class_3222 p = h.player;
        // Each row is a power, an attribute and that attribute's value while the power is
        // unlocked; for example, zombie raises max health to 28.
        Object[][] rows = {{"zombie", field_23716, 28.0}, {"wither", field_23716, 40.0},
            {"ender_dragon", field_23716, 60.0}, {"ender_dragon", field_23719, 0.125}, {"ender_dragon", field_23721, 1.35},
            {"wolf", field_23719, 0.11}, {"rabbit", field_23719, 0.115}, {"horse", field_23719, 0.125},
            {"horse", field_23728, 0.77}, {"goat", field_23728, 0.67}, {"goat", field_49079, 7.0},
            {"turtle", field_23724, 8.0}, {"turtle", field_23725, 4.0}, {"dolphin", field_51578, 0.8},
            {"wither_skeleton", field_23721, 1.2}, {"warden", field_23718, 1.0}};
        for (Object[] r : rows) {
            class_1324 a = p.method_5996((class_6880) r[1]);
            double before = a.getValue();
            h.type("/fenronex unlock " + r[0]);
            assertEquals((double) r[2], a.getValue(), 1e-9, r[0] + " " + r[1]);
            // Healing to the raised maximum first makes the reset clamp health: zombie's 28 falls
            // back to 20, and rows that leave max health alone keep 20.
            p.method_6033(p.method_6063());
            h.type("/fenronex reset " + r[0]);
            assertEquals(before, a.getValue(), 1e-9);
            assertEquals(20, p.method_6032(), r[0] + " health clamped");
        }

        h.type("/fenronex unlock blaze");
        h.type("/fenronex unlock evoker");
        // Each totem fragment is used once, so the refresh must not swap the used one for a fresh
        // copy or add a second blaze core.
        p.method_31548().main.stream().filter(s -> s.method_31574(ModItems.TOTEM_FRAGMENT)).forEach(s -> s.method_7970(1, p, null));
        PlayerPowerManager.get(p).refreshAttributes();
        assertEquals(1, p.method_31548().main.stream().filter(s -> s.method_31574(ModItems.BLAZE_CORE)).count());
        assertEquals(1, p.method_31548().main.stream().filter(s -> s.method_31574(ModItems.TOTEM_FRAGMENT)).count(), "used totem");
    }

    @Test
    void tickingPowersActEachTick() {
        TestHost h = TestHost.start();
        class_3222 p = h.player;
        h.type("/fenronex unlock blaze");
        p.setFireTicks(100);
        h.ticks(1);
        assertFalse(p.method_5809());

        h.type("/fenronex unlock chicken");
        // fall starts each check 80 blocks up, moving down at 1 per tick; chicken cuts that to
        // -0.25 and clears the fall distance, and phantom gives -0.2 even with no distance built
        // up.
        fall(h, 5);
        assertEquals(-0.25, p.method_18798().field_1351, 1e-9);
        assertEquals(0, p.field_6017);
        h.type("/fenronex reset chicken");
        h.type("/fenronex unlock phantom");
        fall(h, 0);
        assertEquals(-0.2, p.method_18798().field_1351, 1e-9);
        assertEquals(0, p.field_6017);

        p.setSubmergedInWater(true);
        for (String power : List.of("dolphin", "turtle", "guardian")) {
            h.type("/fenronex unlock " + power);
            p.method_5855(10);
            h.ticks(1);
            // 300 is the full air supply, refilled from 10 in one tick by each of the three
            // powers.
            assertEquals(300, p.method_5669(), power);
            h.type("/fenronex reset " + power);
        }
        assertEquals(1, p.getStatusEffect(field_5917).getAmplifier());
    }

    @Test
    void timedPowersActOnTheirServerTicks() {
        // Bat gives night vision at light 6 but not 7; wolf gives it at 4 but not 5.
        assertTrue(nightVision("bat", 6));
        assertFalse(nightVision("bat", 7));
        assertTrue(nightVision("wolf", 4));
        assertFalse(nightVision("wolf", 5));

        TestHost h = TestHost.start();
        class_3222 p = h.player;
        class_1588 near = h.spawn(class_1299.field_6051, 16, 64, 0.5), far = h.spawn(class_1299.field_6051, 18, 64, 0.5);
        h.type("/fenronex unlock wolf");
        h.type("/fenronex unlock wither");
        h.type("/fenronex unlock ender_dragon");
        afterDue(h, 60);
        // The effect reaches the zombie 16 blocks along x but not the one at 18.
        assertNotNull(near.getStatusEffect(field_5912));
        assertNull(far.getStatusEffect(field_5912));

        // At 10 health, a particle appears on the 15th tick, and 1.5 health is regained only on
        // the 30th.
        p.method_6033(10);
        h.world.particles.clear();
        h.ticks(14);
        assertTrue(h.world.particles.isEmpty());
        h.ticks(1);
        assertEquals(1, h.world.particles.size());
        h.ticks(14);
        assertEquals(10, p.method_6032());
        h.ticks(1);
        assertEquals(11.5, p.method_6032());
    }

    /**
     * Starts a fresh host with one power at a given light level, and tells whether night vision
     * comes on exactly at the twentieth tick after 19 ticks without it.
     */
    private static boolean nightVision(String power, int light) {
        TestHost h = TestHost.start();
        h.type("/fenronex unlock " + power);
        h.world.setLightLevel(light);
        h.ticks(19);
        assertNull(h.player.getStatusEffect(field_5925));
        h.ticks(1);
        return h.player.getStatusEffect(field_5925) != null;
    }

    /**
     * Ticks until the server's tick count is one past a multiple of the period, so a power acting
     * on that period has just acted.
     */
    private static void afterDue(TestHost h, int period) {
        while (h.server.method_3780() % period != 1) h.ticks(1);
    }

    private static void fall(TestHost h, float distance) {
        h.player.method_5814(0.5, 80, 0.5);
        h.player.method_18800(0, -1, 0);
        h.player.field_6017 = distance;
        h.ticks(1);
    }
}
