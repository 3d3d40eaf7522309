/*
 * Hands a player one Skeleton Bow item when the power is applied, unless one is already in the
 * inventory, and declares a 1.25 bow damage multiplier constant.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class SkeletonPower extends MobPower {
    public static final float BOW_DAMAGE_MULTIPLIER = 1.25f;

    public SkeletonPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // The grant depends on the inventory count being exactly 0. Reapplying the power while a
        // bow is carried grants nothing, but a player who has dropped the bow gets another on the
        // next apply.
        if (player.method_31548().method_18861(ModItems.SKELETON_BOW) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.SKELETON_BOW));
            FenroNexMod.logDebug("Granted Skeleton Bow to player {}", player.method_5477().getString());
        }
    }
}
