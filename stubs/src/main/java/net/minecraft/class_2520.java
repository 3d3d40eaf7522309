// Stand-in for Minecraft's NBT element (NbtElement, class_2520): any tag, known by its type id.
package net.minecraft;

public interface class_2520 {
    byte getType();
}
