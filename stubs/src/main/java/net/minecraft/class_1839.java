// Stand-in for Minecraft's use action (UseAction, class_1839): how an item is held while in use.
package net.minecraft;

public enum class_1839 {
    NONE,
    EAT,
    field_8953 // bow
}
