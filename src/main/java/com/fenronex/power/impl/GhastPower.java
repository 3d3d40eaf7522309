/*
 * Ties this mob power to an item grant: applying it hands the player a ModItems.GHAST_CORE stack.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class GhastPower extends MobPower {
    public GhastPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // Grants only when the inventory count for the item is 0, so re-applying the power while
        // the core is held adds nothing.
        if (player.method_31548().method_18861(ModItems.GHAST_CORE) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.GHAST_CORE));
            FenroNexMod.logDebug("Granted Ghast Core to player {}", player.method_5477().getString());
        }
    }
}
