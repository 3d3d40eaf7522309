// Stand-in for Minecraft's hit result (HitResult, class_239): where a ray or projectile hit, and what kind of thing.
package net.minecraft;

public abstract class class_239 {
    public abstract class_239.class_240 method_17783();

    public enum class_240 {
        field_1333,
        field_1332,
        ENTITY
    }
}
