/*
 * Tests passive powers that alter player behaviour: climbing, blocked effects, damage immunity and
 * reduction, food, exhaustion, arrow damage and the totem fragment. JUnit builds a new instance
 * for each test, so each test gets a fresh host and player. The helpers unlock a power, measure
 * one result and reset the power, so one check cannot leak into the next.
 */
package com.fenronex;

import static net.minecraft.class_1294.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenronex.item.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1667;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_6880;
import net.minecraft.class_8109;
import org.junit.jupiter.api.Test;

class MixinPowersTest {
    TestHost h = TestHost.start();
    class_3222 p = h.player;

    @Test
    void spiderClimbsOnlyAgainstAWall() {
        // Stone one block east at player height. Pushing east counts as climbing only with the
        // spider power, and a tick without the push clears it.
        h.world.method_8501(new class_2338(1, 64, 0), class_2246.field_10340.method_9564());
        p.method_18800(0.5, 0, 0);
        h.ticks(1);
        assertFalse(p.method_6101());
        h.type("/fenronex unlock spider");
        p.method_18800(0.5, 0, 0);
        h.ticks(1);
        assertTrue(p.method_6101());
        h.ticks(1);
        assertFalse(p.method_6101());
    }

    @Test
    void beeWitherAndWardenBlockTheirEffects() {
        // Each row pairs a power with an effect it must block; warden is listed for two effects,
        // and wither and wither_skeleton share one.
        Object[][] rows = {{"bee", field_5899}, {"wither", field_5920}, {"wither_skeleton", field_5920},
            {"warden", field_38092}, {"warden", field_5919}};
        for (Object[] r : rows) {
            assertTrue(takes((class_6880) r[1]));
            h.type("/fenronex unlock " + r[0]);
            assertFalse(takes((class_6880) r[1]), r[0] + " " + r[1]);
            h.type("/fenronex reset " + r[0]);
        }
    }

    @Test
    void damageImmunitiesAndReductions() {
        class_8109 d = h.world.method_48963();
        class_1588 creeper = h.spawn(class_1299.field_6046, 20, 64, 20);
        // An explosion attributed to the player costs nothing, while a creeper's costs the full
        // 10.
        assertEquals(0, hurt(d.explosion(null, p)));
        assertEquals(10, hurt(d.explosion(creeper, creeper)));
        assertEquals(0, hurtWith("creeper", d.explosion(creeper, creeper)));
        assertEquals(0, hurtWith("ghast", d.explosion(creeper, creeper)));
        assertEquals(0, hurtWith("blaze", d.inFire()));
        assertEquals(0, hurtWith("ender_dragon", d.dragonBreath()));
        assertEquals(0, hurtWith("ender_dragon", d.fall()));
        // Of 10 generic damage, warden leaves 6 and sheep 8; turtle reduces it to 7.5 only while
        // submerged.
        assertEquals(6, hurtWith("warden", d.generic()), 1e-5);
        assertEquals(8, hurtWith("sheep", d.generic()), 1e-5);
        assertEquals(10, hurtWith("turtle", d.generic()));
        p.setSubmergedInWater(true);
        assertEquals(7.5, hurtWith("turtle", d.generic()));
    }

    @Test
    void pigEatsMoreAndCowAndPigTireLess() {
        class_1792 bread = new class_1792(new class_1792.class_1793().food(4, 1));
        p.setStackInHand(class_1268.MAIN_HAND, new class_1799(bread));
        p.method_7344().method_7580(10);
        h.type("/fenronex unlock pig");
        // Eating a 4-hunger food from level 10 over 32 ticks ends at 16, so the pig power adds 2.
        bread.method_7836(h.world, p, class_1268.MAIN_HAND);
        h.ticks(32);
        assertEquals(16, p.method_7344().getFoodLevel());
        p.method_7322(1);
        h.type("/fenronex reset pig");
        h.type("/fenronex unlock cow");
        p.method_7322(1);
        // One exhaustion under pig and one under cow total only 1.
        assertEquals(1, p.method_7344().getExhaustion());
    }

    @Test
    void skeletonArrowIsBoostedOnce() {
        class_1588 zombie = h.spawn(class_1299.field_6051, 3, 64, 3);
        h.type("/fenronex unlock skeleton");
        // An anonymous subclass exposes the protected entity-hit method, so the same arrow can hit
        // twice; damage 2.5 and a loss of 5 show the boost applies once.
        var arrow = new class_1667(h.world, p, class_1799.EMPTY, class_1799.EMPTY) {
            void hit() {
                method_7454(new class_3966(zombie));
            }
        };
        arrow.hit();
        arrow.hit();
        assertEquals(2.5, arrow.method_7448());
        assertEquals(15, zombie.method_6032());
    }

    @Test
    void totemFragmentSavesFromOffHandThenMainHandButNotWhileCooling() {
        List<class_1282> deaths = new ArrayList<>();
        ServerLivingEntityEvents.AFTER_DEATH.register((e, s) -> {
            if (e == p) deaths.add(s);
        });
        class_1799 totem = new class_1799(ModItems.TOTEM_FRAGMENT);
        p.setStackInHand(class_1268.OFF_HAND, totem);
        // A lethal 100 damage with the fragment in the off hand leaves 4 health, two amplifier-1
        // effects and a third effect, and method_7919 then reads 1.
        hurt(p.method_48923().generic(), 100);
        assertEquals(4, p.method_6032());
        assertEquals(1, p.getStatusEffect(field_5924).getAmplifier());
        assertEquals(1, p.getStatusEffect(field_5898).getAmplifier());
        assertNotNull(p.getStatusEffect(field_5918));
        assertEquals(1, totem.method_7919());

        p.setStackInHand(class_1268.OFF_HAND, class_1799.EMPTY);
        p.setStackInHand(class_1268.MAIN_HAND, totem);
        // The cooldown still runs after 39 ticks and ends on tick 40. The main-hand save then
        // works, but a third hit right after finds it cooling, and the player dies with one death
        // event.
        h.ticks(39);
        assertTrue(p.method_7357().method_7904(ModItems.TOTEM_FRAGMENT));
        h.ticks(1);
        p.method_5643(p.method_48923().generic(), 100);
        assertEquals(4, p.method_6032());
        assertEquals(2, totem.method_7919());
        assertTrue(deaths.isEmpty());
        p.method_5643(p.method_48923().generic(), 100);
        assertFalse(p.method_5805());
        assertEquals(1, deaths.size());
    }

    private boolean takes(class_6880 effect) {
        boolean taken = p.method_6092(new class_1293(effect, 100, 0));
        p.method_6012();
        return taken;
    }

    private float hurtWith(String power, class_1282 source) {
        h.type("/fenronex unlock " + power);
        float lost = hurt(source);
        h.type("/fenronex reset " + power);
        return lost;
    }

    private float hurt(class_1282 source) {
        return hurt(source, 10);
    }

    private float hurt(class_1282 source, float amount) {
        // Heals to full first, so each loss is measured from full health.
        p.method_6033(p.method_6063());
        float before = p.method_6032();
        p.method_5643(source, amount);
        return before - p.method_6032();
    }
}
