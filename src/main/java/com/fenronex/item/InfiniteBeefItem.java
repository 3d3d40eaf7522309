/*
 * Right-clicking sets the user's food values to 20 without using up the item, adds a particle
 * burst and a sound, then locks further use for 20 ticks. The cooldown check comes first on both
 * sides; the refill itself runs only on the server branch.
 */
package com.fenronex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class InfiniteBeefItem extends class_1792 {
    public InfiniteBeefItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        if (!world.method_8608() && user instanceof class_3222 player) {
            // Infinite Instant Feast: set hunger to 20 and saturation to 20
            player.method_7344().method_7580(20);
            player.method_7344().method_7581(20.0f);
            
            if (world instanceof class_3218 serverWorld) {
                // Sends 8 field_11201 particles one block above the feet with a 0.4 spread, only
                // when the world is a class_3218.
                serverWorld.method_14199(class_2398.field_11201, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 8, 0.4, 0.4, 0.4, 0.1);
            }

            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_19149, class_3419.field_15248, 1.0f, 1.0f);

            player.method_7357().method_7906(this, 20); // 1s cooldown
        }

        // Returns the unchanged stack; the flag is method_8608's value for this side.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§6✦ COW POWER ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Infinite feast that is never consumed."));
        tooltip.add(class_2561.method_43470("§aRight-Click to fully restore all hunger!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 1s"));
    }
}
