/*
 * Item that, when used on the server, fires a 45-block straight beam from the player's eye. The
 * beam spawns particles, turns water within a 3×3×3 cube around each sample point into ice, and
 * hits every living entity inside a box around the beam with 32 damage, method_32317(300),
 * Slowness IV and a push. The cooldown check comes first, and the effect runs only for a
 * server-side player. The 30-tick cooldown is set at the end, so every later use fails at the
 * first check until it expires. The tooltip is fixed text.
 */
package com.fenronex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class OceanEyeItem extends class_1792 {

    public OceanEyeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // While the cooldown is active, this returns the fail-type result and does nothing, on
        // both client and server.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        // On the client this whole block is skipped, and only the final result is returned.
        if (!world.method_8608() && user instanceof class_3222 player) {
            class_243 eye = player.method_33571();
            class_243 look = player.method_5828(1.0f);

            class_3218 serverWorld = (class_3218) world;

            // Play beautiful aquatic effects & thunder-like magical focusing beam
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14880, class_3419.field_15248, 2.0f, 1.2f);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_27853, class_3419.field_15248, 1.5f, 0.8f);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15081, class_3419.field_15248, 1.2f, 1.6f);

            // Freezing guardian beam of up to 45 blocks distance
            double range = 45.0;
            // Sample points are 0.8 blocks apart from d = 1 to 45, which gives about 56 points.
            // Floating-point accumulation decides whether d lands just under or just over 45 on
            // the last step. Neighbouring 3×3×3 cubes overlap, because 0.8 is less than their
            // 3-block width, so the frozen strip has no gaps.
            for (double d = 1; d <= range; d += 0.8) {
                // The point is eye + look × d. Because look is a unit direction, d is the distance
                // along the beam in blocks.
                class_243 pt = eye.method_1019(look.method_1021(d));
                
                // Draw stunning blue/ocean colored trail particles forming a focused drilling lightning beam
                serverWorld.method_14199(class_2398.field_28013, pt.field_1352, pt.field_1351, pt.field_1350, 3, 0.1, 0.1, 0.1, 0.02);
                serverWorld.method_14199(class_2398.field_11207, pt.field_1352, pt.field_1351, pt.field_1350, 1, 0.05, 0.05, 0.05, 0.01);
                serverWorld.method_14199(class_2398.field_11247, pt.field_1352, pt.field_1351, pt.field_1350, 2, 0.05, 0.05, 0.05, 0.02);
                serverWorld.method_14199(class_2398.field_28479, pt.field_1352, pt.field_1351, pt.field_1350, 1, 0.05, 0.05, 0.05, 0.0);

                // Freeze water blocks to ice along the path of the Ocean Eye beam!
                class_2338 centerPos = class_2338.method_49638(pt);
                // The 27 offsets cover every block from −1 to +1 on each axis around the point's
                // block. Only blocks whose state matches field_10382 are replaced, and all other
                // blocks are left untouched.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            class_2338 targetPos = centerPos.method_10069(dx, dy, dz);
                            // Check if the block is water
                            if (serverWorld.method_8320(targetPos).method_27852(class_2246.field_10382)) {
                                serverWorld.method_8501(targetPos, class_2246.field_10110.method_9564());
                            }
                        }
                    }
                }
            }

            // Hit living entities inside the beam's box, grown by 2.5 blocks on every side
            class_243 end = eye.method_1019(look.method_1021(range));
            // The box spans the corners eye and end, so its sides are aligned with the world axes.
            // A beam aimed diagonally therefore covers far more than a thin line. For example,
            // looking 45° between X and Z makes a box about 31.8 × 31.8 blocks horizontally before
            // the 2.5-block growth.
            class_238 hitBox = new class_238(eye, end).method_1014(2.5);
            // The predicate leaves out the user, entities that fail method_5805, and entities for
            // which method_7325 is true.
            List<class_1309> targets = world.method_8390(class_1309.class, hitBox, e -> e != null && e != player && e.method_5805() && !e.method_7325());

            for (class_1309 target : targets) {
                target.method_5643(player.method_48923().method_48831(), 32.0f); // Puncturing 32 damage flat
                target.method_32317(300); // Immobilize/freeze them thoroughly!
                // The amplifier is zero-based, so 3 means level IV. 200 ticks is 10 seconds at 20
                // ticks per second.
                target.method_6092(new class_1293(class_1294.field_5909, 200, 3)); // Slowness IV
                
                // Knock backward
                class_243 away = target.method_19538().method_1020(player.method_19538()).method_1029();
                // The direction is the normalized vector from the player to the target. Only its
                // horizontal parts are scaled, by 1.6, and the vertical velocity is set to a fixed
                // 0.5 instead of being scaled.
                target.method_18800(away.field_1352 * 1.6, 0.5, away.field_1350 * 1.6);
                target.field_6037 = true;
            }

            // Set a rapid cooldown (1.5s)
            player.method_7357().method_7906(this, 30);
        }

        // The second argument is true only on the client, so the client and server get different
        // flags for the same success-type result.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§b✦ GUARDIAN POWER ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Right-Click to fire a 45-block Freezing Guardian Laser."));
        tooltip.add(class_2561.method_43470("§bFreezes water to ice, inflicts Frost Slowness IV, & 32 damage!"));
        tooltip.add(class_2561.method_43470("§3Passive: Water Breathing & Conduit Haste!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 1.5s"));
    }
}
