// Stand-in for Minecraft's equipment slot (EquipmentSlot, class_1304): the hand slots.
package net.minecraft;

public enum class_1304 {
    MAINHAND,
    OFFHAND
}
