// Stand-in for Minecraft's item rarity (Rarity, class_1814): how rare an item is shown to be.
package net.minecraft;

public enum class_1814 {
    COMMON,
    field_8907, // uncommon
    field_8903, // rare
    field_8904 // epic
}
