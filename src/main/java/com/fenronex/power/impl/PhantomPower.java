package com.fenronex.power.impl;

import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class PhantomPower extends MobPower {
    public PhantomPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onTick(class_3222 player) {
        // Only while airborne: not on ground, not in water, not climbing and not flying
        if (!player.method_24828() && !player.method_5799() && !player.method_6101() && !player.method_31549().field_7479) {
            class_243 velocity = player.method_18798();
            // The -0.05 threshold leaves rising and near-level movement alone. Falling speed is
            // capped at 0.2 per tick, and because fall distance is reset on each capped tick,
            // landing from a glide deals no fall damage.
            if (velocity.field_1351 < -0.05) {
                // Limit fall speed to mimic gliding
                player.method_18800(velocity.field_1352, Math.max(velocity.field_1351, -0.2), velocity.field_1350);
                player.field_6037 = true; // sync the changed velocity to the client
                player.method_38785(); // reset accumulated fall distance
            }
        }
    }
}
