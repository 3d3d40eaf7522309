/*
 * Gives each class_3222 player its own PlayerPowerManager and ties it to the player's lifecycle.
 * The manager ticks with the player, is saved to and loaded from the player's NBT, and is copied
 * over when a new player object takes over from an old one through copyFrom. It is created lazily,
 * so every hook reaches it through the getter rather than the field.
 */
package com.fenronex.mixin;

import com.fenronex.ability.AbilityCooldownManager;
import com.fenronex.data.IPlayerPowerData;
import com.fenronex.data.PlayerPowerManager;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin implements IPlayerPowerData {

    @Unique
    private PlayerPowerManager fenronex$powerManager;

    @Override
    public PlayerPowerManager fenronex$getPowerManager() {
        // Created on first access by whichever hook or caller gets there first, then reused for
        // the life of this player object.
        if (this.fenronex$powerManager == null) {
            this.fenronex$powerManager = new PlayerPowerManager((class_3222)(Object)this);
        }
        return this.fenronex$powerManager;
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void fenronex$onTick(CallbackInfo ci) {
        // Powers tick before the ability cooldowns, once per player tick, after the player's own
        // tick logic.
        this.fenronex$getPowerManager().tick();
        AbilityCooldownManager.tick((class_3222)(Object)this);
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void fenronex$writeCustomDataToNbt(class_2487 nbt, CallbackInfo ci) {
        this.fenronex$getPowerManager().writeNbt(nbt);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void fenronex$readCustomDataFromNbt(class_2487 nbt, CallbackInfo ci) {
        this.fenronex$getPowerManager().readNbt(nbt);
    }

    @Inject(method = "copyFrom", at = @At("TAIL"))
    private void fenronex$copyFrom(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        // Copies regardless of the alive flag, so powers carry over in both cases that flag tells
        // apart.
        if (oldPlayer instanceof IPlayerPowerData oldData) {
            this.fenronex$getPowerManager().copyFrom(oldData.fenronex$getPowerManager());
        }
    }
}
