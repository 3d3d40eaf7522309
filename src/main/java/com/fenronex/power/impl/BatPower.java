/*
 * Bat power gives one Shadow Essence on apply when the inventory holds none. In dim light it keeps
 * night vision running by renewing it once every 20 server ticks.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class BatPower extends MobPower {
    public BatPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        if (player.method_31548().method_18861(ModItems.SHADOW_ESSENCE) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.SHADOW_ESSENCE));
            FenroNexMod.logDebug("Granted Shadow Essence to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onTick(class_3222 player) {
        // A null server skips the check, and the modulo limits it to one tick in 20.
        if (player.method_5682() != null && player.method_5682().method_3780() % 20 == 0) {
            // If it's darker than light level 7, apply night vision
            if (player.method_37908().method_22339(player.method_24515()) <= 6) {
                // The 220-tick duration outlasts the 20-tick interval, so vision stays unbroken
                // while it is dark and lapses once the light reaches 7.
                player.method_6092(new class_1293(class_1294.field_5925, 220, 0, true, false, false));
            }
        }
    }
}
