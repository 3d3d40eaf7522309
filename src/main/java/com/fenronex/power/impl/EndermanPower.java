/*
 * Ties this mob power to an item grant: applying it hands the player a ModItems.ENDER_RELIC stack.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class EndermanPower extends MobPower {
    public EndermanPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // Grants only when the inventory count for the item is 0, so re-applying the power while
        // the item is held adds nothing.
        if (player.method_31548().method_18861(ModItems.ENDER_RELIC) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.ENDER_RELIC));
            FenroNexMod.logDebug("Granted Ender Relic to player {}", player.method_5477().getString());
        }
    }
}
