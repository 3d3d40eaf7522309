package com.fenronex.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1684;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4048;

/**
 * A custom Ender Pearl projectile entity.
 * Teleports the player to the exact position of impact.
 */
public class EnderRelicPearlEntity extends class_1684 {

    public EnderRelicPearlEntity(class_1299<? extends class_1684> entityType, class_1937 world) {
        super(entityType, world);
    }

    public EnderRelicPearlEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(world, owner);
        this.method_16940(stack);
    }

    /**
     * Fixed attachment offset for passengers riding the pearl.
     */
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
        // Passengers always sit 0.25 blocks above the pearl, whatever the dimensions or scale.
        return new class_243(0.0D, 0.25D, 0.0D);
    }

    /**
     * Visual flight tick particles during projectile trajectory.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        // Only the server world spawns these particles and sends them to clients. The client tick
        // spawns none.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Magic flight trail particles
            serverWorld.method_14199(class_2398.field_11214,
                this.method_23317(), this.method_23318() + 0.2D, this.method_23321(),
                3, 0.15D, 0.15D, 0.15D, 0.05D);
            serverWorld.method_14199(class_2398.field_23190,
                this.method_23317(), this.method_23318() + 0.2D, this.method_23321(),
                1, 0.1D, 0.1D, 0.1D, 0.02D);
        }
    }

    /**
     * Overriding collision handler to allow custom relic pearl teleport application
     * while skipping default endermite spawning/damage logic.
     */
    @Override
    protected void method_7488(class_239 hitResult) {
        class_239.class_240 type = hitResult.method_17783();
        // Hits of this type are ignored and the pearl keeps flying.
        if (type == class_239.class_240.field_1333) return;

        class_1937 world = this.method_37908();

        // Only the server teleports and removes the pearl.
        if (!world.method_8608()) {
            class_1297 owner = this.method_24921();
            // A missing or non-player owner gets no teleport. The same applies to a closed
            // connection, another world, or a sleeping owner. The pearl is still removed in all of
            // these cases.
            if (owner instanceof class_3222 player) {
                // Dismount before teleporting
                player.method_5848();

                // Safely teleport player to impact coordinates
                if (player.field_13987.method_48106()
                        && player.method_37908() == world
                        && !player.method_6113()) {

                    // Lands the owner on the pearl's exact coordinates and keeps their current yaw
                    // and pitch.
                    player.method_14251(
                        (class_3218) world,
                        this.method_23317(),
                        this.method_23318(),
                        this.method_23321(),
                        player.method_36454(),
                        player.method_36455()
                    );

                    // Reset transient fall distance
                    player.method_38785();
                    // Resets fall distance so the fall before the throw deals no damage after
                    // landing.
                    player.field_6017 = 0.0F;

                    // Play teleport impact sounds
                    world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_46945, class_3419.field_15248, 1.2F, 1.0F);

                    // Cool portal burst on location snapped
                    ((class_3218) world).method_14199(class_2398.field_11214, this.method_23317(), this.method_23318() + 0.5D, this.method_23321(),
                            40, 0.6D, 0.6D, 0.6D, 0.15D);
                }
            }
            // Remove the pearl
            this.method_31472();
        }
    }
}
