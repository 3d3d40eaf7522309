/*
 * Adds two attribute modifiers and removes them by the same ids: +0.25 on class_5134.field_23719
 * with operation field_6330, and +0.35 on class_5134.field_23728 with field_6328. onRemove finds
 * them only by SPEED_MODIFIER_ID and JUMP_MODIFIER_ID, so those ids must not change between apply
 * and remove.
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

public class HorsePower extends MobPower {
    public static final class_2960 SPEED_MODIFIER_ID = class_2960.method_60655("fenronex", "horse_speed");
    /**
     * Distinct from GoatPower's goat_jump id, so with both powers applied the two jump modifiers
     * sit side by side on field_23728 rather than replacing one another.
     */
    public static final class_2960 JUMP_MODIFIER_ID = class_2960.method_60655("fenronex", "horse_jump");

    public HorsePower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // Speed Boost
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        // Removing by id before adding means a repeat onApply replaces the modifier instead of
        // stacking a second one; a null attribute skips just that bonus.
        if (speedAttr != null) {
            class_1322 speedMod = new class_1322(SPEED_MODIFIER_ID, 0.25, class_1322.class_1323.field_6330);
            speedAttr.method_6200(SPEED_MODIFIER_ID);
            speedAttr.method_26837(speedMod);
        }

        // Jump Boost
        class_1324 jumpAttr = player.method_5996(class_5134.field_23728);
        if (jumpAttr != null) {
            class_1322 jumpMod = new class_1322(JUMP_MODIFIER_ID, 0.35, class_1322.class_1323.field_6328);
            jumpAttr.method_6200(JUMP_MODIFIER_ID);
            jumpAttr.method_26837(jumpMod);
        }
        FenroNexMod.logDebug("Applied Horse speed and jump bonuses to player {}", player.method_5477().getString());
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6200(SPEED_MODIFIER_ID);
        }

        class_1324 jumpAttr = player.method_5996(class_5134.field_23728);
        if (jumpAttr != null) {
            jumpAttr.method_6200(JUMP_MODIFIER_ID);
        }
        FenroNexMod.logDebug("Removed Horse bonuses from player {}", player.method_5477().getString());
    }
}
