/*
 * Declares no overrides, only three public tuning constants: food 2, saturation 1.5f and an
 * exhaustion multiplier of 0.5f, which halves any amount it is applied to.
 */
package com.fenronex.power.impl;

import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_2960;

public class PigPower extends MobPower {

    public static final int BONUS_FOOD_LEVEL = 2;
    public static final float BONUS_SATURATION = 1.5f;
    public static final float EXHAUSTION_MULTIPLIER = 0.5f;

    public PigPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }
}
