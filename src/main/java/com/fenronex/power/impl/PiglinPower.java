/*
 * Passes id, entity type and translation key to MobPower and adds no behaviour or members of its
 * own.
 */
package com.fenronex.power.impl;

import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_2960;

public class PiglinPower extends MobPower {
    public PiglinPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }
}
