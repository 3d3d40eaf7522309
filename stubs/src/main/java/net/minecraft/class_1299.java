// Stand-in for Minecraft's entity type (EntityType, class_1299): id, size, health and how to create one.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
    /**
     * Each type from zombie to wither builds a class_1588 and each from dolphin to villager a
     * class_1308, whereas Minecraft gives every type its own entity class and behaviour.
     */
    public static final class_1299<class_1588> field_6051 = new class_1299<>("zombie", 0.6F, 1.95F, 20, class_1588::new);
    public static final class_1299<class_1588> field_6137 = new class_1299<>("skeleton", 0.6F, 1.99F, 20, class_1588::new);
    public static final class_1299<class_1588> field_6079 = new class_1299<>("spider", 1.4F, 0.9F, 16, class_1588::new);
    public static final class_1299<class_1588> field_6046 = new class_1299<>("creeper", 0.6F, 1.7F, 20, class_1588::new);
    public static final class_1299<class_1588> field_6099 = new class_1299<>("blaze", 0.6F, 1.8F, 20, class_1588::new);
    public static final class_1299<class_1588> field_6091 = new class_1299<>("enderman", 0.6F, 2.9F, 40, class_1588::new);
    public static final class_1299<class_1588> field_6078 = new class_1299<>("phantom", 0.9F, 0.5F, 20, class_1588::new);
    public static final class_1299<class_1588> field_22281 = new class_1299<>("piglin", 0.6F, 1.95F, 16, class_1588::new);
    public static final class_1299<class_1588> field_6076 = new class_1299<>("wither_skeleton", 0.7F, 2.4F, 20, class_1588::new);
    public static final class_1299<class_1588> field_6107 = new class_1299<>("ghast", 4.0F, 4.0F, 10, class_1588::new);
    public static final class_1299<class_1588> field_6118 = new class_1299<>("guardian", 0.85F, 0.85F, 30, class_1588::new);
    public static final class_1299<class_1588> field_6090 = new class_1299<>("evoker", 0.6F, 1.95F, 24, class_1588::new);
    public static final class_1299<class_1588> field_6145 = new class_1299<>("witch", 0.6F, 1.95F, 26, class_1588::new);
    public static final class_1299<class_1588> field_38095 = new class_1299<>("warden", 0.9F, 2.9F, 500, class_1588::new);
    public static final class_1299<class_1588> field_6119 = new class_1299<>("wither", 0.9F, 3.5F, 300, class_1588::new);
    public static final class_1299<class_1308> field_6087 = new class_1299<>("dolphin", 0.9F, 0.6F, 10, class_1308::new);
    public static final class_1299<class_1308> field_30052 = new class_1299<>("goat", 0.9F, 1.3F, 10, class_1308::new);
    public static final class_1299<class_1308> field_6132 = new class_1299<>("chicken", 0.4F, 0.7F, 4, class_1308::new);
    public static final class_1299<class_1308> field_6085 = new class_1299<>("cow", 0.9F, 1.4F, 10, class_1308::new);
    public static final class_1299<class_1308> field_6093 = new class_1299<>("pig", 0.9F, 0.9F, 10, class_1308::new);
    public static final class_1299<class_1308> field_6115 = new class_1299<>("sheep", 0.9F, 1.3F, 8, class_1308::new);
    public static final class_1299<class_1308> field_6140 = new class_1299<>("rabbit", 0.4F, 0.5F, 3, class_1308::new);
    public static final class_1299<class_1308> field_6113 = new class_1299<>("turtle", 1.2F, 0.4F, 30, class_1308::new);
    public static final class_1299<class_1308> field_6055 = new class_1299<>("wolf", 0.6F, 0.85F, 8, class_1308::new);
    public static final class_1299<class_1308> field_6139 = new class_1299<>("horse", 1.4F, 1.6F, 30, class_1308::new);
    public static final class_1299<class_1308> field_20346 = new class_1299<>("bee", 0.7F, 0.6F, 10, class_1308::new);
    public static final class_1299<class_1308> field_6108 = new class_1299<>("bat", 0.5F, 0.9F, 6, class_1308::new);
    public static final class_1299<class_1308> VILLAGER = new class_1299<>("villager", 0.6F, 1.95F, 20, class_1308::new);
    public static final class_1299<class_1439> field_6147 = new class_1299<>("iron_golem", 1.4F, 2.7F, 100, class_1439::new);
    public static final class_1299<class_1510> field_6116 = new class_1299<>("ender_dragon", 16.0F, 8.0F, 200, class_1510::new);
    public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt", 0.0F, 0.0F, 0, class_1538::new);
    public static final class_1299<class_1657> PLAYER = new class_1299<>("player", 0.6F, 1.8F, 20, null);
    public static final class_1299<class_1667> ARROW = new class_1299<>("arrow", 0.5F, 0.5F, 0, null);
    public static final class_1299<class_1674> FIREBALL = new class_1299<>("fireball", 1.0F, 1.0F, 0, null);
    public static final class_1299<class_1684> ENDER_PEARL = new class_1299<>("ender_pearl", 0.25F, 0.25F, 0, class_1684::new);

    private final String id;
    private final class_4048 dimensions;
    private final float maxHealth;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String id, float width, float height, float maxHealth, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.id = id;
        // Every type but player gets height times 0.85, so a zombie's 1.95 gives about 1.66, while
        // in Minecraft many types set their own eye height.
        this.dimensions = new class_4048(width, height, id.equals("player") ? 1.62F : height * 0.85F);
        this.maxHealth = maxHealth;
        this.factory = factory;
    }

    public static class_2960 method_5890(class_1299<?> type) {
        return class_2960.method_60656(type.id);
    }

    public class_2561 method_5897() {
        return class_2561.method_43471("entity.minecraft." + id);
    }

    public class_4048 getDimensions() {
        return dimensions;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public T create(class_1937 world) {
        // Arrow and fireball have no factory in this stub, so create gives null for them, whereas
        // Minecraft builds both; player gives null in both.
        return factory == null ? null : factory.apply(this, world);
    }
}
