/*
 * Gives a player one Witch Catalyst item when the witch power is applied, and it overrides no
 * removal or tick hook.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class WitchPower extends MobPower {
    public WitchPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // Give the player a Witch Catalyst if they don't have one
        if (player.method_31548().method_18861(ModItems.WITCH_CATALYST) == 0) {
            // Only a count of 0 triggers the grant, so reapplying while one is carried adds no
            // second catalyst.
            player.method_31548().method_7398(new class_1799(ModItems.WITCH_CATALYST));
            FenroNexMod.logDebug("Granted Witch Catalyst to player {}", player.method_5477().getString());
        }
    }
}
