/*
 * Value type for one ability: an identifier, a translation key that builds its display name, and a
 * default cooldown in ticks. equals and hashCode use only the identifier, so two instances with
 * the same id count as the same ability in maps and sets.
 */
package com.fenronex.ability;

import java.util.Objects;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class Ability {
    private final class_2960 id;
    private final String translationKey;
    private final int defaultCooldownTicks;

    public Ability(class_2960 id, String translationKey, int defaultCooldownTicks) {
        // The id must not be null because equals and hashCode dereference it. translationKey and
        // the cooldown are stored unchecked.
        this.id = Objects.requireNonNull(id);
        this.translationKey = translationKey;
        this.defaultCooldownTicks = defaultCooldownTicks;
    }

    public class_2960 getId() {
        return id;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public class_2561 getDisplayName() {
        return class_2561.method_43471(translationKey);
    }

    public int getDefaultCooldownTicks() {
        return defaultCooldownTicks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ability ability = (Ability) o;
        return id.equals(ability.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
