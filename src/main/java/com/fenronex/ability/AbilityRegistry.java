/*
 * Holds the mod's abilities in an insertion-ordered map keyed by identifier. The five constants
 * register themselves when the class loads, so getById and getAll see them as soon as the class is
 * first used. getById returns an empty Optional for an unknown id. getAll returns a read-only view
 * in registration order.
 */
package com.fenronex.ability;

import com.fenronex.FenroNexMod;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;

public class AbilityRegistry {
    private static final Map<class_2960, Ability> ABILITIES = new LinkedHashMap<>();

    // Define core abilities here
    public static final Ability BLAZE_FIREBALL = register("blaze_fireball", "fenronex.ability.blaze_core", 100); // 5 seconds
    public static final Ability ENDERMAN_TELEPORT = register("enderman_teleport", "fenronex.ability.ender_relic", 60); // 3 seconds
    public static final Ability SONIC_BURST = register("sonic_burst", "fenronex.ability.sonic_burst", 400); // 20 seconds
    public static final Ability DRAGON_DASH = register("dragon_dash", "fenronex.ability.dragon_dash", 100); // 5 seconds
    public static final Ability MOB_MASTER_FORM = register("mob_master_form", "fenronex.ability.mob_master_form", 6000); // 5 minutes

    /**
     * Registers an Ability.
     */
    public static Ability register(String path, String translationKey, int cooldownTicks) {
        // The id is built from the mod id as namespace plus the given path. Registering the same
        // path again replaces the earlier map entry, but an Ability object already handed out
        // stays in use.
        class_2960 id = class_2960.method_60655(FenroNexMod.MOD_ID, path);
        Ability ability = new Ability(id, translationKey, cooldownTicks);
        ABILITIES.put(id, ability);
        return ability;
    }

    public static Optional<Ability> getById(class_2960 id) {
        return Optional.ofNullable(ABILITIES.get(id));
    }

    public static Collection<Ability> getAll() {
        return Collections.unmodifiableCollection(ABILITIES.values());
    }
}
