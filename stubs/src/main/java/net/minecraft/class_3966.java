// Stand-in for Minecraft's entity hit result (EntityHitResult, class_3966): the entity a projectile hit.
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 getEntity() {
        return entity;
    }

    @Override
    public class_239.class_240 method_17783() {
        return class_239.class_240.ENTITY;
    }
}
