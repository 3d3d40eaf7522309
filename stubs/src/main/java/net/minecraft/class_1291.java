// Stand-in for Minecraft's status effect (StatusEffect, class_1291): a kind of effect, known by its id.
package net.minecraft;

public final class class_1291 {
    private final class_2960 id;

    class_1291(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
