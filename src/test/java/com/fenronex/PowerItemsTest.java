/*
 * Checks what each power item does when used, calling its use method directly with a fresh stack
 * in hand and reading back entities, health, velocities, effects, blocks and tooltips. Attack
 * items face a mob with 500 health six blocks along +z, so damage is 500 minus the health left.
 * Cooldowns are timed by ticking and compared with the tooltips.
 */
package com.fenronex;

import static com.fenronex.item.ModItems.*;
import static net.minecraft.class_1294.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenronex.entity.EnderRelicPearlEntity;
import com.fenronex.power.impl.DragonStormManager;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class PowerItemsTest {
    @Test
    void skeletonBowFiresThirtyDoubleDamageArrowsEverySixTicksOfUse() {
        TestHost h = TestHost.start();
        assertEquals(class_1269.FAIL, use(h, SKELETON_BOW).getResult());
        h.player.method_31548().main.set(1, new class_1799(class_1802.field_8107));
        assertEquals(class_1269.CONSUME, use(h, SKELETON_BOW).getResult());
        h.ticks(5);
        assertEquals(0, count(h, class_1667.class));
        h.ticks(1);
        assertEquals(30, count(h, class_1667.class));
        // 4 is twice an arrow's default damage of 2.
        assertEquals(4, ((class_1667) h.world.getEntities().get(1)).method_7448());
        h.ticks(6);
        assertEquals(60, count(h, class_1667.class));

        // With no arrows, the creative-mode flag lets the bow fire again; stopUsingItem ends the
        // earlier use first.
        h.player.method_31548().main.set(1, class_1799.EMPTY);
        h.player.method_31549().field_7477 = true;
        h.player.stopUsingItem();
        assertEquals(class_1269.CONSUME, use(h, SKELETON_BOW).getResult());
        h.ticks(6);
        assertEquals(90, count(h, class_1667.class));
    }

    @Test
    void attackItemsHitTheLivingEntitiesInTheirReach() {
        // The ball bursts 1.785 from the mob's feet: 1 + 4 * power * (1 - 1.785 / (2 * power)).
        assertEquals(9.43, fireball(BLAZE_CORE, 1.2), .01);
        // The second value is also where the ball must start: that many blocks along +z from the
        // player's eyes.
        assertEquals(17.43, fireball(GHAST_CORE, 1.5), .01);

        TestHost h = TestHost.start();
        class_1309 mob = h.spawn(class_1299.field_38095, .5, 64, 6.5);
        use(h, BEE_STINGER);
        assertEquals(482, mob.method_6032());
        assertEquals("200/1 160/1", fx(mob, field_5899) + " " + fx(mob, field_5920));

        class_2338 inBeam = new class_2338(0, 65, 20), aside = new class_2338(3, 65, 20);
        h.world.method_8501(inBeam, class_2246.field_10382.method_9564());
        h.world.method_8501(aside, class_2246.field_10382.method_9564());
        // The beam runs along +z toward the mob, so the water on its line changes while the block
        // three to the side stays water.
        use(h, OCEAN_EYE);
        // The beam deals 32 damage (482 to 450) and pushes the mob up and along +z.
        assertEquals(450, mob.method_6032());
        assertEquals("200/3", fx(mob, field_5909));
        assertEquals(new class_243(0, .5, 1.6), mob.method_18798());
        assertTrue(h.world.method_8320(inBeam).method_27852(class_2246.field_10110));
        assertTrue(h.world.method_8320(aside).method_27852(class_2246.field_10382));

        use(h, ANCIENT_CORE);
        assertEquals(410, mob.method_6032());
        // No tick runs between uses, so the exact value shows this push replaces the velocity the
        // beam left rather than adding to it.
        assertEquals(new class_243(0, .8, 2.5), mob.method_18798());

        use(h, CREEPER_CORE);
        assertTrue(mob.method_6032() < 410);
        // The creeper core hurts the mob but leaves its user at 20 health.
        assertEquals(20, h.player.method_6032());

        TestHost w = TestHost.start();
        List<class_1309> ring = new ArrayList<>();
        // Eight 500-health mobs sit on a circle of radius 5 around x 0.5, z 0.5, 45 degrees apart.
        for (int i = 0; i < 8; i++) ring.add(w.spawn(class_1299.field_38095, .5 + 5 * Math.cos(i * Math.PI / 4), 64, .5 + 5 * Math.sin(i * Math.PI / 4)));
        use(w, WITCH_CATALYST);
        long bolts = count(w, class_1538.class);
        float damage = 4000 - (float) ring.stream().mapToDouble(class_1309::method_6032).sum();
        // The bolt count and the buffs vary, so only ranges are checked: 3 to 5 bolts, and damage
        // in steps of 16 with at least 16 per bolt.
        assertTrue(bolts >= 3 && bolts <= 5 && damage % 16 == 0 && damage >= 16 * bolts, bolts + " bolts, damage " + damage);
        long buffs = Stream.of(field_5910, field_5904, field_5924, field_5907, field_5913, field_5925, field_5917, field_5918)
                .filter(e -> w.player.getStatusEffect(e) != null).count();
        assertTrue(buffs >= 2 && buffs <= 4, buffs + " buffs");
    }

    @Test
    void selfItemsActOnTheirUser() {
        TestHost h = TestHost.start();
        class_3222 p = h.player;
        use(h, ENDER_RELIC);
        class_1297 pearl = p.getVehicle();
        assertTrue(pearl instanceof EnderRelicPearlEntity);
        h.ticks(20);
        // After 20 ticks the pearl is gone and the player is off it, standing at its x and z.
        assertTrue(pearl.method_31481());
        assertNull(p.getVehicle());
        assertEquals(pearl.method_23321(), p.method_23321());
        assertEquals(pearl.method_23317(), p.method_23317());

        use(h, SHADOW_ESSENCE);
        assertEquals("300/0 300/4 300/2 400/0", fx(p, field_5905) + " " + fx(p, field_5907) + " " + fx(p, field_5904) + " " + fx(p, field_5925));

        p.method_7344().method_7580(3);
        // The beef is not used up: one item is returned, and food and saturation are both filled
        // to 20.
        assertEquals(1, use(h, INFINITE_BEEF).getValue().getCount());
        assertEquals(20, p.method_7344().getFoodLevel());
        assertEquals(20, p.method_7344().getSaturationLevel());

        p.method_6033(10);
        class_1799 totem = use(h, TOTEM_FRAGMENT).getValue();
        assertEquals(10, p.method_6032());
        assertEquals("900/1", fx(p, field_5924));
        // One of the 100 charges is spent, and health is not changed.
        assertEquals(99, totem.method_7936() - totem.method_7919());

        use(h, DRAGON_SOUL);
        assertTrue(DragonStormManager.hasActiveStorm(p));
        p.setSneaking(true);
        use(h, DRAGON_SOUL);
        assertFalse(DragonStormManager.hasActiveStorm(p));

        use(h, GOLEM_HEART);
        assertEquals(5, count(h, class_1439.class));

        use(h, WITHER_HEART);
        assertEquals(new class_243(0, .9, 1.6), p.method_18798());
    }

    @Test
    void cooldownItemsRefuseUseForTheCooldownTheirTooltipStates() {
        TestHost h = TestHost.start();
        List<class_1792> items = List.of(BLAZE_CORE, ENDER_RELIC, CREEPER_CORE, BEE_STINGER, SHADOW_ESSENCE, INFINITE_BEEF, WITHER_HEART,
                ANCIENT_CORE, DRAGON_SOUL, GHAST_CORE, GOLEM_HEART, OCEAN_EYE, TOTEM_FRAGMENT, WITCH_CATALYST);
        for (class_1792 item : items) {
            assertNotEquals(class_1269.FAIL, use(h, item).getResult());
            int sounds = h.world.sounds.size();
            assertEquals(class_1269.FAIL, use(h, item).getResult(), item.toString());
            assertEquals(sounds, h.world.sounds.size());
        }
        int[] freedAt = new int[items.size()];
        // All cooldowns start in the same tick, so the first tick each item is free again is its
        // cooldown length in ticks.
        for (int t = 1; t <= 400; t++) {
            h.ticks(1);
            for (int i = 0; i < items.size(); i++) if (freedAt[i] == 0 && !h.player.method_7357().method_7904(items.get(i))) freedAt[i] = t;
        }
        for (int i = 0; i < items.size(); i++) {
            // Whole seconds print without a decimal, so 40 ticks reads 2 and 30 ticks reads 1.5.
            String seconds = freedAt[i] % 20 == 0 ? "" + freedAt[i] / 20 : "" + freedAt[i] / 20.0;
            assertEquals("§8Cooldown: " + seconds + "s", tooltip(items.get(i)).get(tooltip(items.get(i)).size() - 1), items.get(i).toString());
        }
        assertEquals("§bCooldown: NONE", tooltip(SKELETON_BOW).get(3));
        assertEquals("§eRemaining Charges: §a100 §7/ §c100", tooltip(TOTEM_FRAGMENT).get(2));
    }

    /**
     * Puts a fresh stack of the item in the main hand and uses it at once, with no tick run.
     */
    static class_1271<class_1799> use(TestHost h, class_1792 item) {
        h.player.setStackInHand(class_1268.MAIN_HAND, new class_1799(item));
        return item.method_7836(h.world, h.player, class_1268.MAIN_HAND);
    }

    private static long count(TestHost h, Class<?> type) {
        return h.world.getEntities().stream().filter(type::isInstance).count();
    }

    /** An effect as "duration/amplifier". */
    private static String fx(class_1309 entity, class_6880<class_1291> effect) {
        class_1293 e = entity.getStatusEffect(effect);
        // Gives null when the effect is absent, which reads as "null" inside a joined string.
        return e == null ? null : e.getDuration() + "/" + e.getAmplifier();
    }

    /** Uses a fireball item facing a mob 6 blocks ahead; checks where the fireball starts and gives the mob's damage. */
    private static float fireball(class_1792 item, double ahead) {
        TestHost h = TestHost.start();
        class_1309 mob = h.spawn(class_1299.field_38095, .5, 64, 6.5);
        use(h, item);
        // Index 2 takes the ball to be the third entity, after the two already in the world.
        assertEquals(h.player.method_33571().method_1019(new class_243(0, 0, ahead)), h.world.getEntities().get(2).method_19538());
        h.ticks(3);
        return 500 - mob.method_6032();
    }

    private static List<String> tooltip(class_1792 item) {
        List<class_2561> lines = new ArrayList<>();
        // Lines are read as plain strings, keeping the § colour codes the tooltip writes in its
        // text.
        item.method_7851(new class_1799(item), class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        return lines.stream().map(class_2561::getString).toList();
    }
}
