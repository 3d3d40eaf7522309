/*
 * Raises the damage of a projectile owned by a class_3222 player with the SKELETON power when it
 * hits an entity, multiplying its stored damage by SkeletonPower.BOW_DAMAGE_MULTIPLIER. A
 * per-projectile flag makes the increase apply at most once, even if the hit hook runs several
 * times for the same projectile.
 */
package com.fenronex.mixin;

import com.fenronex.data.PlayerPowerManager;
import com.fenronex.power.MobPowerRegistry;
import com.fenronex.power.impl.SkeletonPower;

import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin extends class_1676 {

    /**
     * Set after the first boost. If the owner check fails it stays false, and later hits check
     * again. With a factor of 1.25, damage 2.0 becomes 2.5 once, rather than 3.125 after a second
     * hit.
     */
    @Unique private boolean fenronex$damageBoosted = false;

    @Shadow public abstract double method_7448(); // getDamage()
    @Shadow public abstract void method_7438(double damage); // setDamage(double)

    public PersistentProjectileEntityMixin() {
        super(null, null);
    }

    // SKELETON — +25% bow/arrow damage
    @Inject(method = "onEntityHit", at = @At("HEAD"))
    private void fenronex$skeletonBowDamageBoost(class_3966 entityHitResult, CallbackInfo ci) {
        if (!this.fenronex$damageBoosted) {
            Object owner = this.method_24921(); // getOwner
            if (owner instanceof class_3222 player) {
                if (PlayerPowerManager.get(player).hasPower(MobPowerRegistry.SKELETON)) {
                    this.method_7438(this.method_7448() * SkeletonPower.BOW_DAMAGE_MULTIPLIER);
                    this.fenronex$damageBoosted = true;
                }
            }
        }
    }
}
