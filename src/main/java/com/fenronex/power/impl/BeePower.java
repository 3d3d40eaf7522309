/*
 * Bee power only gives one Bee Stinger on apply; it has no removal or tick code, so the item stays
 * with the player after the power is gone.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class BeePower extends MobPower {
    public BeePower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // The zero-count check keeps a repeat apply from adding a second stinger.
        if (player.method_31548().method_18861(ModItems.BEE_STINGER) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.BEE_STINGER));
            FenroNexMod.logDebug("Granted Bee Stinger to player {}", player.method_5477().getString());
        }
    }
}
