// Stand-in for Minecraft's value-first encoder (ValueFirstEncoder, class_9143): writes a value into a buffer.
package net.minecraft;

@FunctionalInterface
public interface class_9143<O, T> {
    void encode(T value, O buf);
}
