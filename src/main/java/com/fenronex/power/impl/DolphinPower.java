/*
 * Dolphin power adds a flat water movement modifier on apply and strips it on remove, both keyed
 * by MODIFIER_ID. On each tick while the player is in or under water, it refills air to the
 * maximum.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class DolphinPower extends MobPower {
    /**
     * onApply and onRemove share this id, and removal finds the modifier only through this same
     * id.
     */
    public static final class_2960 MODIFIER_ID = class_2960.method_60655("fenronex", "dolphin_water_speed");

    public DolphinPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // Water Recovery: boost water movement efficiency
        class_1324 underwaterMovement = player.method_5996(class_5134.field_51578);
        if (underwaterMovement != null) {
            // field_6328 adds 0.8 straight onto the attribute value, e.g. a value of 0 becomes
            // 0.8.
            class_1322 modifier = new class_1322(
                    MODIFIER_ID,
                    0.8,
                    class_1322.class_1323.field_6328
            );
            // Removing first means a repeat apply replaces the modifier instead of stacking a
            // second one under the same id.
            underwaterMovement.method_6200(MODIFIER_ID);
            underwaterMovement.method_26837(modifier);
            FenroNexMod.logDebug("Applied Dolphin water movement efficiency to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 underwaterMovement = player.method_5996(class_5134.field_51578);
        if (underwaterMovement != null) {
            underwaterMovement.method_6200(MODIFIER_ID);
            FenroNexMod.logDebug("Removed Dolphin water movement efficiency from player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onTick(class_3222 player) {
        // Aquatic sustenance: Continuous air reservoir filling underwater/head under water
        if (player.method_5869() || player.method_5799()) {
            // Air is topped up only when it is below the maximum, so it is not reset every tick
            // once it is already full.
            if (player.method_5669() < player.method_5748()) {
                player.method_5855(player.method_5748());
            }
        }
    }
}
