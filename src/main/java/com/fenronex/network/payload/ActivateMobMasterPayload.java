package com.fenronex.network.payload;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Carries no data. The ID under the "fenronex" namespace must match on both sides for the packet to
 * be routed.
 */
public record ActivateMobMasterPayload() implements class_8710 {
    public static final class_8710.class_9154<ActivateMobMasterPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fenronex", "activate_mob_master"));
    /**
     * The writer writes nothing and the reader builds a fresh empty instance.
     */
    public static final class_9139<class_2540, ActivateMobMasterPayload> CODEC = class_9139.method_56438((value, buf) -> {}, buf -> new ActivateMobMasterPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
