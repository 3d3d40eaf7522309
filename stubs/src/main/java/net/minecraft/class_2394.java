// Stand-in for Minecraft's particle effect (ParticleEffect, class_2394): what a world is asked to spawn.
package net.minecraft;

public interface class_2394 {
}
