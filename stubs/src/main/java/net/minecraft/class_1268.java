// Stand-in for Minecraft's hand (Hand, class_1268): main hand or off hand.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND,
    OFF_HAND
}
