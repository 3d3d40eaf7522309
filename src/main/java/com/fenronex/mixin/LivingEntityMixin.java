/*
 * Hooks living-entity methods so that, for a class_3222 player, powers from PlayerPowerManager
 * change climbing, which status effects can apply, incoming damage, food gain and totem use. Each
 * hook fetches the player's manager and asks hasPower. For any other entity, or a player without
 * the matching power, the original result stands. The climbing, effect and totem hooks run at the
 * head and cancel only to force a result, while the damage hook runs at the return and rewrites
 * the value already computed.
 */
package com.fenronex.mixin;

import com.fenronex.data.PlayerPowerManager;
import com.fenronex.item.ModItems;
import com.fenronex.item.TotemFragmentItem;
import com.fenronex.power.MobPowerRegistry;
import com.fenronex.power.impl.PigPower;
import com.fenronex.power.impl.SheepPower;
import com.fenronex.power.impl.TurtlePower;
import com.fenronex.power.impl.WardenPower;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8103;
import net.minecraft.class_8111;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * The stack currently being used, which the food hook checks before granting its bonus.
     */
    @Shadow protected class_1799 field_6277;

    // ── 1. SPIDER — Wall Climbing ────────────────────────────────────────
    //    We always return true when SPIDER is active and the player is in
    //    contact with a wall. The actual upward-motion logic lives in
    //    ClientPlayerEntityMixin.tickMovement().
    @Inject(method = "isClimbing", at = @At("HEAD"), cancellable = true)
    private void fenronex$spiderWallClimbing(CallbackInfoReturnable<Boolean> cir) {
        // This hook only ever forces true; when its condition fails, the original climbing check
        // still runs and can return true on its own.
        Object self = this;
        if (self instanceof class_3222 player) {
            if (player.field_5976
                    && PlayerPowerManager.get(player).hasPower(MobPowerRegistry.SPIDER)) {
                cir.setReturnValue(true);
            }
        }
    }

    // ── BEE, WITHER, WARDEN — Status Effect immunities ───────────────────
    @Inject(method = "canHaveStatusEffect", at = @At("HEAD"), cancellable = true)
    private void fenronex$statusEffectImmunities(class_1293 effect,
                                               CallbackInfoReturnable<Boolean> cir) {
        Object self = this;
        if (self instanceof class_3222 player) {
            // The checks run in order, and the first match returns false, which blocks the effect;
            // an effect that matches none of them falls through to the original check, which still
            // decides.
            PlayerPowerManager pm = PlayerPowerManager.get(player);

            // BEE immunity
            if (effect.method_5579() == class_1294.field_5899
                    && pm.hasPower(MobPowerRegistry.BEE)) {
                cir.setReturnValue(false);
                return;
            }

            // WITHER / WITHER_SKELETON immunity
            if (effect.method_5579() == class_1294.field_5920
                    && (pm.hasPower(MobPowerRegistry.WITHER_SKELETON)
                    || pm.hasPower(MobPowerRegistry.WITHER))) {
                cir.setReturnValue(false);
                return;
            }

            // WARDEN immunity to two effects
            if ((effect.method_5579() == class_1294.field_38092
                    || effect.method_5579() == class_1294.field_5919)
                    && pm.hasPower(MobPowerRegistry.WARDEN)) {
                // This is the last check, so no return is needed after it.
                cir.setReturnValue(false);
            }
        }
    }

    // ── Damage immunities and reductions ─────────────────────────────────
    //    We hook modifyAppliedDamage to cancel or reduce damage depending
    //    on the player's powers.
    @Inject(method = "modifyAppliedDamage", at = @At("RETURN"), cancellable = true)
    private void fenronex$modifyDamageWithPowers(class_1282 source, float amount,
                                                CallbackInfoReturnable<Float> cir) {
        Object self = this;
        if (!(self instanceof class_3222 player)) return;

        PlayerPowerManager pm = PlayerPowerManager.get(player);
        // Starts from the value the original method already produced, so every change below acts
        // on top of the original method's own adjustments.
        float modifiedAmount = cir.getReturnValue();

        // Explosion immunity: own explosions, or CREEPER / GHAST power
        if (source.method_48789(class_8103.field_42249)
                && (source.method_5529() == player
                    || pm.hasPower(MobPowerRegistry.CREEPER)
                    || pm.hasPower(MobPowerRegistry.GHAST))) {
            // The full immunities set 0 and return before the multipliers below. The self check
            // compares the source's attacker with this player, so it covers any explosion credited
            // to the player even without either power.
            cir.setReturnValue(0.0f);
            return;
        }

        // BLAZE immunity
        if (source.method_48789(class_8103.field_42246) && pm.hasPower(MobPowerRegistry.BLAZE)) {
            cir.setReturnValue(0.0f);
            return;
        }

        // ENDER_DRAGON immunities
        if (source.method_49708(class_8111.field_42351)
                && pm.hasPower(MobPowerRegistry.ENDER_DRAGON)) {
            cir.setReturnValue(0.0f);
            return;
        }
        if (source.method_48789(class_8103.field_42250)
                && pm.hasPower(MobPowerRegistry.ENDER_DRAGON)) {
            cir.setReturnValue(0.0f);
            return;
        }

        // ── WARDEN — 40% damage reduction on all incoming hits ───────────
        if (pm.hasPower(MobPowerRegistry.WARDEN)) {
            // The reductions multiply, so they compound: factors of 0.6 and 0.8 turn 10 into 4.8,
            // not the 4.0 that a summed 60% cut would give.
            modifiedAmount *= WardenPower.RESISTANCE_DAMAGE_MULTIPLIER;
        }

        // ── SHEEP — 20% global damage reduction ──────────────────────────
        if (pm.hasPower(MobPowerRegistry.SHEEP)) {
            modifiedAmount *= SheepPower.DAMAGE_REDUCTION_MULTIPLIER;
        }

        // ── TURTLE — 25% reduction while submerged ───────────────────────
        if (player.method_5869() && pm.hasPower(MobPowerRegistry.TURTLE)) {
            // Stacks on whichever of the two reductions above also applied.
            modifiedAmount *= TurtlePower.UNDERWATER_RESISTANCE_MULTIPLIER;
        }

        // Written back even when no power matched, which leaves the original value unchanged.
        cir.setReturnValue(modifiedAmount);
    }

    // ── PIG — bonus hunger and saturation when a food item is consumed ───
    @Inject(method = "consumeItem", at = @At("HEAD"))
    private void fenronex$bonusFoodOnEat(CallbackInfo ci) {
        // Runs at the head, so field_6277 still holds the item being eaten. The bonus goes to the
        // hunger manager only for stacks that carry the checked component.
        Object self = this;
        if (self instanceof class_3222 player) {
            if (field_6277 != null && field_6277.method_57826(class_9334.field_50075)
                    && PlayerPowerManager.get(player).hasPower(MobPowerRegistry.PIG)) {
                // +2 extra hunger on top of food's own value
                player.method_7344().method_7585(PigPower.BONUS_FOOD_LEVEL, PigPower.BONUS_SATURATION);
            }
        }
    }

    // ── Mob Power Totem Activation ───────────────────────────────────────
    @Inject(method = "tryUseTotem", at = @At("HEAD"), cancellable = true)
    private void fenronex$tryUseTotemFragment(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        Object self = this;
        if (self instanceof class_3222 player) {
            // The offhand is tried first, and if its fragment's protection call returns false the
            // main hand is still tried. A true result cancels the original totem check and reports
            // success; otherwise the original totem logic runs.
            class_1799 offhand = player.method_6079();
            if (offhand.method_31574(ModItems.TOTEM_FRAGMENT)) {
                if (TotemFragmentItem.triggerTotemProtection(player, offhand)) {
                    cir.setReturnValue(true);
                    return;
                }
            }
            class_1799 mainhand = player.method_6047();
            if (mainhand.method_31574(ModItems.TOTEM_FRAGMENT)) {
                if (TotemFragmentItem.triggerTotemProtection(player, mainhand)) {
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
