// Stand-in for Minecraft's vanilla blocks (Blocks, class_2246): air and the blocks the mod names.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = block("air");
    public static final class_2248 field_10340 = block("stone");
    public static final class_2248 field_10110 = block("ice");
    public static final class_2248 field_10382 = block("water");
    public static final class_2248 field_10085 = block("iron_block");

    private class_2246() {
    }

    private static class_2248 block(String path) {
        return new class_2248(class_2960.method_60656(path));
    }
}
