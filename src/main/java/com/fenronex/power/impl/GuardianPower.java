/*
 * Grants a ModItems.OCEAN_EYE stack on apply when the player holds none. While the player passes
 * method_5869 or method_5799, each onTick refills method_5855 from method_5748 and refreshes an
 * effect.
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

public class GuardianPower extends MobPower {
    public GuardianPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        if (player.method_31548().method_18861(ModItems.OCEAN_EYE) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.OCEAN_EYE));
            FenroNexMod.logDebug("Granted Ocean Eye to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onTick(class_3222 player) {
        if (player.method_5869() || player.method_5799()) {
            player.method_5855(player.method_5748());
            // The effect lasts 40 ticks at amplifier 1 and is re-added on every onTick call while
            // the check passes, so it outlives the check by up to 40 ticks (2 seconds).
            player.method_6092(new class_1293(class_1294.field_5917, 40, 1, true, false, false));
        }
    }
}
