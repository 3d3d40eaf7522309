// Stand-in for Minecraft's sound category (SoundCategory, class_3419): the volume slider a sound belongs to.
package net.minecraft;

public enum class_3419 {
    field_15248, // players
    field_15254 // neutral
}
