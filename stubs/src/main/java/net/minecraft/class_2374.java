// Stand-in for Minecraft's position (Position, class_2374): any point with x, y and z.
package net.minecraft;

public interface class_2374 {
    double getX();

    double getY();

    double getZ();
}
