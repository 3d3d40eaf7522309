// Stand-in for Minecraft's damage type (DamageType, class_8110): the value type behind damage type keys.
package net.minecraft;

public final class class_8110 {
    private class_8110() {
    }
}
