/*
 * Chicken power slows falling: on each tick, for a player who is off the ground, out of water, not
 * climbing and not flying, it caps a fast descent and wipes the stored fall distance.
 */
package com.fenronex.power.impl;

import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ChickenPower extends MobPower {
    public ChickenPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onTick(class_3222 player) {
        // Flap Wings: Reduce fall damage significantly and allow slow glide
        if (!player.method_24828() && !player.method_5799() && !player.method_6101() && !player.method_31549().field_7479) {
            // Example: after falling more than 3 blocks at speed -0.8, vertical speed becomes
            // max(-0.8, -0.25) = -0.25 and fall distance becomes 0, so landing deals no damage for
            // that height.
            if (player.field_6017 > 3.0f && player.method_18798().field_1351 < -0.5) {
                // Glide
                class_243 velocity = player.method_18798();
                player.method_18800(velocity.field_1352, Math.max(velocity.field_1351, -0.25), velocity.field_1350);
                // Sync the velocity change and reset accumulated fall distance
                player.field_6037 = true;
                player.field_6017 = 0.0f;
            }
        }
    }
}
