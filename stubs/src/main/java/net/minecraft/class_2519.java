// Stand-in for Minecraft's NBT string (NbtString, class_2519): a string tag, type id 8.
package net.minecraft;

public final class class_2519 implements class_2520 {
    final String value;

    private class_2519(String value) {
        this.value = value;
    }

    public static class_2519 method_23256(String value) {
        return new class_2519(value);
    }

    @Override
    public byte getType() {
        return 8;
    }

    @Override
    public String toString() {
        return value;
    }
}
