/*
 * Runs after each client movement tick to give a player with certain powers instant motion. The
 * abilities are wall climbing, one double jump per spell airborne, a look-directed dash on the
 * sprint key, and a sneak-plus-use action that either launches the player upward or requests a
 * burst. Velocity is set locally at once, and for every ability except climbing a payload tells
 * the server the ability was used. Presses are detected by edge: each WasPressed field keeps last
 * tick's key state and is overwritten after its ability check on every tick, whether or not the
 * player holds the matching power.
 */
package com.fenronex.mixin;

import com.mojang.authlib.GameProfile;
import com.fenronex.client.ClientPowerManager;
import com.fenronex.network.payload.DoubleJumpC2SPayload;
import com.fenronex.network.payload.DragonDashC2SPayload;
import com.fenronex.network.payload.SonicBurstC2SPayload;
import com.fenronex.network.payload.WitherFlightToggleC2SPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin extends class_742 {

    // ── Shadow fields from the client player ──────────────────────────────
    @Shadow public class_744 field_3913;
    /**
     * Read only by the double jump, which this flag blocks while it is true.
     */
    @Shadow private boolean field_3920;

    // ── Power identifiers ─────────────────────────────────────────────────
    @Unique private static final class_2960 SPIDER_POWER_ID  = class_2960.method_60655("fenronex", "spider");
    @Unique private static final class_2960 PHANTOM_POWER_ID = class_2960.method_60655("fenronex", "phantom");
    @Unique private static final class_2960 WARDEN_POWER_ID  = class_2960.method_60655("fenronex", "warden");
    @Unique private static final class_2960 WITHER_POWER_ID  = class_2960.method_60655("fenronex", "wither");
    @Unique private static final class_2960 DRAGON_POWER_ID  = class_2960.method_60655("fenronex", "ender_dragon");

    // ── Per-player state ──────────────────────────────────────────────────
    @Unique private boolean fenronex$canDoubleJump   = false;
    /**
     * Each of these holds last tick's key state, and a press counts only when the key is down now
     * and was up last tick.
     */
    @Unique private boolean fenronex$jumpKeyWasPressed  = false;
    @Unique private boolean fenronex$sprintWasPressed   = false;
    @Unique private boolean fenronex$useKeyWasPressed   = false;

    /**
     * Only satisfies the superclass constructor; it adds no construction logic of its own.
     */
    public ClientPlayerEntityMixin(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    @Inject(method = "tickMovement", at = @At("TAIL"))
    private void fenronex$clientPowersMovement(CallbackInfo ci) {
        class_310 client = class_310.method_1551();

        // ── 1. SPIDER — Wall Climbing (Instant) ──────────────────────────
        //    Client-side only: instantly set upward velocity. Server also
        //    grants isClimbing() = true for consistency.
        if (field_5976 && ClientPowerManager.hasPower(SPIDER_POWER_ID)
                && !method_5799() && !method_31549().field_7479) {
            // Horizontal velocity is kept in both branches and only the vertical part is replaced,
            // 0.20 to climb and 0.0 to hang, so with neither input held the normal fall applies.
            class_243 vel = method_18798();
            if (field_3913.field_3904 || field_3913.field_3905 > 0) {
                // Forward / jump: grab wall and climb
                method_18800(vel.field_1352, 0.20, vel.field_1350);
            } else if (method_5715()) {
                // Sneak on wall: hang without falling
                method_18800(vel.field_1352, 0.0, vel.field_1350);
            }
        }

        // ── 2. PHANTOM — Double Jump (Just-Pressed Edge) ─────────────────
        //    Detects the exact moment Space is first pressed while airborne.
        //    Sets upward velocity client-side and sends a C2S ability packet.
        if (method_24828() || method_6101() || method_5799() || method_31549().field_7479) {
            // Any of these four states re-arms the double jump, and the trigger below disarms it,
            // so it fires at most once between them.
            fenronex$canDoubleJump = true;
        } else if (fenronex$canDoubleJump && ClientPowerManager.hasPower(PHANTOM_POWER_ID)) {
            boolean jumpJustPressed = field_3913.field_3904 && !fenronex$jumpKeyWasPressed;
            // Only trigger if descending or roughly level (no mid-rise spam)
            if (jumpJustPressed && !field_3920 && method_18798().field_1351 < 0.25) {
                fenronex$canDoubleJump = false;
                class_243 vel = method_18798();
                // Vertical speed is replaced with 0.55 rather than added to, so the boost is the
                // same whatever the fall speed was.
                method_18800(vel.field_1352, 0.55, vel.field_1350);
                ClientPlayNetworking.send(new DoubleJumpC2SPayload());
            }
        }
        // Recorded after the check and even while grounded, so a jump key still held from the
        // ground jump is not a fresh press in the air; the player must release it and press again.
        fenronex$jumpKeyWasPressed = field_3913.field_3904;

        // ── 3. ENDER DRAGON — Air Dash on sprint key ──────────────────────
        boolean sprintKeyNow = client.field_1690.field_1867.method_1434();
        boolean sprintJustPressed = sprintKeyNow && !fenronex$sprintWasPressed;
        if (sprintJustPressed && ClientPowerManager.hasPower(DRAGON_POWER_ID)) {
            // The dash scales the look vector by 2.2 horizontally and sets vertical speed to
            // max(look.y × 1.5, 0.35). A level look (1, 0, 0) gives (2.2, 0.35, 0), any downward
            // look gives 0.35, so the dash never points down, and look.y 0.6 gives 0.9. There is
            // no ground check, so the dash fires on the ground as well.
            class_243 look = method_5828(1.0f);
            // Instant client-side velocity
            method_18800(look.field_1352 * 2.2, Math.max(look.field_1351 * 1.5, 0.35), look.field_1350 * 2.2);
            ClientPlayNetworking.send(new DragonDashC2SPayload());
        }
        // Updated every tick so the dash fires once per press, not on every tick the key is held.
        fenronex$sprintWasPressed = sprintKeyNow;

        // ── 4. WITHER + WARDEN — Sneak + Use ─────────────────────────────
        boolean useKeyNow = client.field_1690.field_1904.method_1434();
        boolean useJustPressed = useKeyNow && !fenronex$useKeyWasPressed;
        if (useJustPressed && method_5715()) {
            // A pitch below −45 means looking steeply upward. If the pitch test or the wither
            // power check fails, the warden check runs instead, so a player with both powers gets
            // the burst unless looking up.
            if (method_36455() < -45.0f && ClientPowerManager.hasPower(WITHER_POWER_ID)) {
                // Launch upward along the look direction client-side
                class_243 look = method_5828(1.0f);
                // Horizontal speed is look × 1.2 and vertical speed is a fixed 0.75, whatever the
                // pitch beyond the −45 gate.
                method_18800(look.field_1352 * 1.2, 0.75, look.field_1350 * 1.2);
                ClientPlayNetworking.send(new WitherFlightToggleC2SPayload());
            } else if (ClientPowerManager.hasPower(WARDEN_POWER_ID)) {
                // The burst only sends a payload; no local motion is applied.
                ClientPlayNetworking.send(new SonicBurstC2SPayload());
            }
        }
        fenronex$useKeyWasPressed = useKeyNow;
    }
}
