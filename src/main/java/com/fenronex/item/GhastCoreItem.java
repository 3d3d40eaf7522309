/*
 * Right-clicking launches a stronger fireball than BlazeCoreItem. It spawns 1.5 blocks ahead of
 * the eyes with the velocity scaled by 2.0 and power 5, and is marked by two particle bursts, two
 * sounds and a 40-tick cooldown. The cooldown check runs first on both sides; spawning, particles
 * and sounds happen only on the server branch.
 */
package com.fenronex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class GhastCoreItem extends class_1792 {
    public GhastCoreItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        if (!world.method_8608() && user instanceof class_3222 player) {
            // Launch a fireball from slightly ahead of the player's eyes
            class_243 lookDir = player.method_5828(1.0f);
            // Worked example: with eyes at (0, 65.6, 0) looking horizontally along +x, the spawn
            // point is (1.5, 65.6, 0).
            class_243 spawnPos = player.method_33571().method_1019(lookDir.method_1021(1.5));

            // The owner is the player, the velocity is the unit look vector times 2.0, and 5 is
            // the integer power.
            class_1674 fireball = new class_1674(world, player, lookDir.method_1021(2.0), 5);
            // Setting the position after construction pins the fireball to spawnPos, which the
            // particles below also use as their centre.
            fireball.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
            world.method_8649(fireball);

            if (world instanceof class_3218 serverWorld) {
                // Emits 20 field_11237 particles in a 0.4 spread and 30 field_11240 particles in a
                // 0.5 spread, both at the spawn point rather than at the user. They are sent only
                // when the world is a class_3218.
                serverWorld.method_14199(class_2398.field_11237, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, 20, 0.4, 0.4, 0.4, 0.05);
                serverWorld.method_14199(class_2398.field_11240, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, 30, 0.5, 0.5, 0.5, 0.1);
            }

            // Both sounds play at the user's feet at volume 2.0, pitched 0.8 and 1.0.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_15130, class_3419.field_15248, 2.0f, 0.8f);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_15231, class_3419.field_15248, 2.0f, 1.0f);

            player.method_7357().method_7906(this, 40); // 2s cooldown
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§f✦ GHAST POWER ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Right-Click to launch giant terrain-destroying fireballs."));
        tooltip.add(class_2561.method_43470("§cMassive catastrophic explosion • Self-immune!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 2s"));
    }
}
