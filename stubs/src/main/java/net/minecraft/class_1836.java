// Stand-in for Minecraft's tooltip type (TooltipType, class_1836): basic or advanced tooltips.
package net.minecraft;

public enum class_1836 {
    BASIC
}
