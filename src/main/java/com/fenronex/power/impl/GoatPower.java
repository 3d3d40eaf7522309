/*
 * Adds two attribute modifiers on apply and strips them on remove: +0.25 on class_5134.field_23728
 * and +4.0 on class_5134.field_49079, both with operation field_6328. onRemove finds them only by
 * the two fixed ids below, so onApply and onRemove must keep using the same ids.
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

public class GoatPower extends MobPower {
    /**
     * Being public and distinct from HorsePower's horse_jump id, this lets both powers' jump
     * modifiers sit on the same attribute together instead of replacing one another.
     */
    public static final class_2960 JUMP_MODIFIER_ID = class_2960.method_60655("fenronex", "goat_jump");
    public static final class_2960 FALL_MODIFIER_ID = class_2960.method_60655("fenronex", "goat_fall_dist");

    public GoatPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // Jump Height
        class_1324 jumpAttr = player.method_5996(class_5134.field_23728);
        // A null attribute lookup skips only that modifier; removing by id before adding keeps
        // exactly one goat_jump modifier however many times onApply runs.
        if (jumpAttr != null) {
            class_1322 jumpMod = new class_1322(JUMP_MODIFIER_ID, 0.25, class_1322.class_1323.field_6328);
            jumpAttr.method_6200(JUMP_MODIFIER_ID);
            jumpAttr.method_26837(jumpMod);
        }

        // Safe Fall Distance
        class_1324 fallAttr = player.method_5996(class_5134.field_49079);
        if (fallAttr != null) {
            class_1322 fallMod = new class_1322(FALL_MODIFIER_ID, 4.0, class_1322.class_1323.field_6328);
            fallAttr.method_6200(FALL_MODIFIER_ID);
            fallAttr.method_26837(fallMod);
        }
        FenroNexMod.logDebug("Applied Goat jump and safe fall distance to player {}", player.method_5477().getString());
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 jumpAttr = player.method_5996(class_5134.field_23728);
        if (jumpAttr != null) {
            jumpAttr.method_6200(JUMP_MODIFIER_ID);
        }

        class_1324 fallAttr = player.method_5996(class_5134.field_49079);
        if (fallAttr != null) {
            fallAttr.method_6200(FALL_MODIFIER_ID);
        }
        FenroNexMod.logDebug("Removed Goat attributes from player {}", player.method_5477().getString());
    }
}
