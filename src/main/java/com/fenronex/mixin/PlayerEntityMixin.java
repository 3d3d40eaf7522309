/*
 * Scales every exhaustion amount a class_3222 player with the COW or PIG power receives by
 * CowPower.EXHAUSTION_MULTIPLIER, replacing the method's argument before its body runs.
 */
package com.fenronex.mixin;

import com.fenronex.data.PlayerPowerManager;
import com.fenronex.power.MobPowerRegistry;
import com.fenronex.power.impl.CowPower;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    // COW / PIG — Reduce exhaustion (hunger drain) by 50%
    @ModifyVariable(method = "addExhaustion", at = @At("HEAD"), argsOnly = true)
    private float fenronex$reduceExhaustion(float exhaustion) {
        Object self = this;
        if (self instanceof class_3222 player) {
            PlayerPowerManager pm = PlayerPowerManager.get(player);
            // Holding both powers still applies the factor only once; with 0.5, an exhaustion of
            // 0.1 becomes 0.05.
            if (pm.hasPower(MobPowerRegistry.COW) || pm.hasPower(MobPowerRegistry.PIG)) {
                return exhaustion * CowPower.EXHAUSTION_MULTIPLIER;
            }
        }
        return exhaustion;
    }
}
