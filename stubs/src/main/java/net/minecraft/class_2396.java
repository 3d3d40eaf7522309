// Stand-in for Minecraft's particle type (ParticleType, class_2396): a kind of particle known by its id.
package net.minecraft;

public class class_2396 {
    private final class_2960 id;

    public class_2396(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
