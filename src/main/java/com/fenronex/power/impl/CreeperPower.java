/*
 * Creeper power gives one Creeper Core on apply if none is held, and it exposes a public damage
 * multiplier.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class CreeperPower extends MobPower {
    /**
     * At 0.0 any damage it scales drops to nothing, e.g. 12.0 times 0.0 is 0.0.
     */
    public static final float DAMAGE_MULTIPLIER = 0.0f;

    public CreeperPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // The zero-count check prevents duplicates on a repeat apply.
        if (player.method_31548().method_18861(ModItems.CREEPER_CORE) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.CREEPER_CORE));
            FenroNexMod.logDebug("Granted Creeper Core to player {}", player.method_5477().getString());
        }
    }
}
