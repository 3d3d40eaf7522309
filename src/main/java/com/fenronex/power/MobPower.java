package com.fenronex.power;

import java.util.Objects;

import net.minecraft.class_1299;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Represents a mob power that can be granted to players.
 * Each mob power contains metadata about the mob it represents.
 */
public class MobPower {
    
    /**
     * A power's identity is this id alone. equals and hashCode read nothing else, so two powers
     * with the same id count as one in sets and map keys.
     */
    private final class_2960 id;
    private final class_1299<?> entityType;
    private final String translationKey;
    
    /**
     * Creates a new mob power.
     *
     * @param id The unique identifier for this power
     * @param entityType The entity type this power represents
     * @param translationKey The translation key for display names, or null to derive it from the id
     */
    public MobPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        this.id = Objects.requireNonNull(id, "id cannot be null");
        this.entityType = Objects.requireNonNull(entityType, "entityType cannot be null");
        // A null key falls back to "fenronex.power." followed by id.method_12832().
        // MobPowerRegistry.init always passes an explicit key, so this fallback applies only to
        // powers built elsewhere.
        this.translationKey = translationKey != null ? translationKey : "fenronex.power." + id.method_12832();
    }
    
    /**
     * Gets the unique identifier for this power.
     *
     * @return The power ID
     */
    public class_2960 getId() {
        return id;
    }
    
    /**
     * Gets the entity type this power represents.
     *
     * @return The entity type
     */
    public class_1299<?> getEntityType() {
        return entityType;
    }
    
    /**
     * Gets the translation key for display purposes.
     *
     * @return The translation key
     */
    public String getTranslationKey() {
        return translationKey;
    }
    
    /**
     * Gets the display name of this power.
     *
     * @return The translated display name
     */
    public class_2561 getDisplayName() {
        return class_2561.method_43471(translationKey);
    }
    
    /**
     * Called when this power is applied to a player.
     * Subclasses can override this to apply power-specific effects.
     *
     * @param player The player receiving the power
     */
    public void onApply(class_3222 player) {
        // Base implementation - subclasses can override
    }
    
    /**
     * Called when this power is removed from a player.
     * Subclasses can override this to remove power-specific effects.
     *
     * @param player The player losing the power
     */
    public void onRemove(class_3222 player) {
        // Base implementation - subclasses can override
    }
    
    /**
     * Called each tick for players with this power.
     * Subclasses can override this to apply ongoing effects.
     *
     * @param player The player with this power
     */
    public void onTick(class_3222 player) {
        // Base implementation - subclasses can override
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so powers of different subclasses are never
        // equal, even when they share an id.
        if (o == null || getClass() != o.getClass()) return false;
        MobPower mobPower = (MobPower) o;
        // Entity type and translation key are ignored here, which keeps equals consistent with
        // hashCode.
        return id.equals(mobPower.id);
    }
    
    @Override
    public int hashCode() {
        return id.hashCode();
    }
    
    @Override
    public String toString() {
        return "MobPower{id=" + id + ", entityType=" + class_1299.method_5890(entityType) + "}";
    }
}
