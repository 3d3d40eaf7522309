// Stand-in for Minecraft's block position (BlockPos, class_2338): the integer position of one block.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 method_49638(class_2374 pos) {
        return method_49637(pos.getX(), pos.getY(), pos.getZ());
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(getX() + dx, method_10264() + dy, getZ() + dz);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }
}
