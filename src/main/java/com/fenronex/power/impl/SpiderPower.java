/*
 * Declares the spider power with only a constructor, so every hook it has comes from MobPower
 * unchanged.
 */
package com.fenronex.power.impl;

import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_2960;

public class SpiderPower extends MobPower {
    public SpiderPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }
}
