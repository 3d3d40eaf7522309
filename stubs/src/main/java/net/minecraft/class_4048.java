// Stand-in for Minecraft's entity dimensions (EntityDimensions, class_4048): width, height and eye height of an entity type.
package net.minecraft;

public record class_4048(float width, float height, float eyeHeight) {
}
