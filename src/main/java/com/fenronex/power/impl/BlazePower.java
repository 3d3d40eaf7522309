/*
 * Blaze power gives one Blaze Core on apply when none is held, and on every tick it clears any
 * burning, so fire never outlasts the tick in which it is noticed.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class BlazePower extends MobPower {
    public BlazePower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        if (player.method_31548().method_18861(ModItems.BLAZE_CORE) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.BLAZE_CORE));
            FenroNexMod.logDebug("Granted Blaze Core to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onTick(class_3222 player) {
        // Put out any fire on the player right away
        if (player.method_5809()) {
            player.method_5646();
        }
    }
}
