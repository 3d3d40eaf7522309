/*
 * Gives a melee attack bonus while the power is held. onApply attaches a 0.20 modifier under
 * ATTACK_MODIFIER_ID, using the same operation constant as the Rabbit and Wolf speed bonuses, and
 * onRemove takes it off by that id. Nothing else ties the two calls together.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class WitherSkeletonPower extends MobPower {
    public static final class_2960 ATTACK_MODIFIER_ID = class_2960.method_60655("fenronex", "wither_skeleton_attack");
    public static final double ATTACK_BONUS = 0.20; // +20% melee attack

    public WitherSkeletonPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        class_1324 attackAttr = player.method_5996(class_5134.field_23721);
        // If the attribute is missing, neither the modifier nor the log line is produced.
        if (attackAttr != null) {
            class_1322 attackMod = new class_1322(
                    ATTACK_MODIFIER_ID, 
                    ATTACK_BONUS, 
                    class_1322.class_1323.field_6330
            );
            // Removing by id first means applying twice still leaves one 0.20 modifier, so the
            // single removal in onRemove clears it fully.
            attackAttr.method_6200(ATTACK_MODIFIER_ID);
            attackAttr.method_26837(attackMod);
            FenroNexMod.logDebug("Applied +20% melee attack damage to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 attackAttr = player.method_5996(class_5134.field_23721);
        if (attackAttr != null) {
            attackAttr.method_6200(ATTACK_MODIFIER_ID);
            FenroNexMod.logDebug("Removed Wither Skeleton attack damage bonus from player {}", player.method_5477().getString());
        }
    }
}
