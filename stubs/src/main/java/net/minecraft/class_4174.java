// Stand-in for Minecraft's food component (FoodComponent, class_4174): the hunger and saturation a food restores.
package net.minecraft;

public record class_4174(int nutrition, float saturation) {
}
