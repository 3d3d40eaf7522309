/*
 * Gives a player a movement bonus while the rabbit power is held and takes it back when the power
 * goes. onApply builds an attribute modifier keyed by SPEED_MODIFIER_ID and attaches it, and
 * onRemove drops the modifier by that same id. The two calls are tied together only through that
 * shared id, not through any stored state.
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

public class RabbitPower extends MobPower {
    public static final class_2960 SPEED_MODIFIER_ID = class_2960.method_60655("fenronex", "rabbit_speed");
    public static final double SPEED_BONUS = 0.15;

    public RabbitPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        // If the player has no such attribute, nothing is applied and nothing is logged.
        if (speedAttr != null) {
            class_1322 speedMod = new class_1322(
                    SPEED_MODIFIER_ID, 
                    SPEED_BONUS, 
                    class_1322.class_1323.field_6330
            );
            // Removing any modifier with this id first keeps repeated onApply calls from stacking
            // a second 0.15. It is the same call onRemove uses to take the bonus off.
            speedAttr.method_6200(SPEED_MODIFIER_ID);
            speedAttr.method_26837(speedMod);
            FenroNexMod.logDebug("Applied Rabbit +15% speed to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6200(SPEED_MODIFIER_ID);
            FenroNexMod.logDebug("Removed Rabbit speed bonus from player {}", player.method_5477().getString());
        }
    }
}
