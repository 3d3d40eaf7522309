package com.fenronex.network.payload;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Carries no data. Its arrival alone asks the server for a sonic burst, under the "fenronex"
 * namespace ID.
 */
public record SonicBurstC2SPayload() implements class_8710 {
    public static final class_8710.class_9154<SonicBurstC2SPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fenronex", "sonic_burst"));
    /**
     * Nothing is written, so every decoded instance is equal to every other.
     */
    public static final class_9139<class_2540, SonicBurstC2SPayload> CODEC = class_9139.method_56438((value, buf) -> {}, buf -> new SonicBurstC2SPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
