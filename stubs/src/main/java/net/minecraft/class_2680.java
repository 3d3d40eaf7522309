// Stand-in for Minecraft's block state (BlockState, class_2680): a block as it stands in the world.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
