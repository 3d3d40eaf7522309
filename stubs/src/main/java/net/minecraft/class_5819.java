// Stand-in for Minecraft's random source (Random, class_5819): an entity's random numbers.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public float method_43057() {
        return random.nextFloat();
    }
}
