/*
 * Right-clicking surrounds the user with five golems of type field_6147 in a ring. Each golem is
 * passed to SummonedEntityManager.register with the user and 1200, and block-dust particles appear
 * at each spot. Two sounds follow, then a 160-tick cooldown. The cooldown check comes first on
 * both sides, and the summoning runs only on the server branch.
 */
package com.fenronex.item;

import com.fenronex.util.SummonedEntityManager;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class GolemHeartItem extends class_1792 {
    public GolemHeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        if (!world.method_8608() && user instanceof class_3222 player) {
            // The cast relies on the world in this branch being a class_3218.
            class_3218 serverWorld = (class_3218) world;
            double px = player.method_23317();
            double py = player.method_23318();
            double pz = player.method_23321();
            
            // Summon 5 Iron Golems surrounding the player in a defensive circle
            double radius = 3.5;
            for (int i = 0; i < 5; i++) {
                // The angles step by 2π/5 (72°). i = 0 places a golem at (px + 3.5, pz) and i = 1
                // at about (px + 1.08, pz + 3.33), giving five evenly spaced points 3.5 blocks
                // out.
                double angle = i * (Math.PI * 2 / 5);
                double gx = px + radius * Math.cos(angle);
                double gz = pz + radius * Math.sin(angle);
                
                class_1439 golem = new class_1439(class_1299.field_6147, serverWorld);
                // Every golem takes the user's own y; no ground height is looked up, so on uneven
                // ground a golem can start inside blocks or in the air.
                golem.method_5814(gx, py, gz);
                // Each golem is flagged with method_6499(true) before it is spawned.
                golem.method_6499(true);
                serverWorld.method_8649(golem);
                
                // Registration follows method_8649, so the manager receives an entity already
                // added to the world and tied to the user.
                SummonedEntityManager.register(golem, player, 1200); // 60 seconds duration!
                
                // Each golem gets two block-dust bursts: 30 particles one block up using
                // field_10085's default state and 20 half a block up using field_10340's. Five
                // golems therefore emit 250 particles.
                serverWorld.method_14199(new class_2388(class_2398.field_11217, class_2246.field_10085.method_9564()), gx, py + 1.0, gz, 30, 0.5, 0.5, 0.5, 0.1);
                serverWorld.method_14199(new class_2388(class_2398.field_11217, class_2246.field_10340.method_9564()), gx, py + 0.5, gz, 20, 0.4, 0.2, 0.4, 0.1);
            }

            world.method_43128(null, px, py, pz, class_3417.field_14833, class_3419.field_15248, 2.0f, 0.8f);
            world.method_43128(null, px, py, pz, class_3417.field_21077, class_3419.field_15248, 2.0f, 1.0f);

            // The cooldown is set once after the loop, not per golem.
            player.method_7357().method_7906(this, 160); // 8s cooldown
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§7✦ IRON GOLEM POWER ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Right-Click to summon 5 Iron Golems in a defensive circle."));
        tooltip.add(class_2561.method_43470("§eDefends the area for 60s against hostiles & enemies!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 8s"));
    }
}
