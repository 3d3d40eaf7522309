/*
 * Declares the sheep power with a public 0.80 damage multiplier constant, and it overrides none of
 * the MobPower hooks.
 */
package com.fenronex.power.impl;

import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_2960;

public class SheepPower extends MobPower {
    public static final float DAMAGE_REDUCTION_MULTIPLIER = 0.80f;

    public SheepPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }
}
