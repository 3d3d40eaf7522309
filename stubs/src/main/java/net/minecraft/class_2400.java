// Stand-in for Minecraft's simple particle type (SimpleParticleType, class_2400): a particle type that is its own effect.
package net.minecraft;

public class class_2400 extends class_2396 implements class_2394 {
    public class_2400(class_2960 id) {
        super(id);
    }
}
