// Stand-in for Minecraft's block-state particle (BlockStateParticleEffect, class_2388): a particle drawn from a block state.
package net.minecraft;

public record class_2388(class_2396 type, class_2680 blockState) implements class_2394 {
}
