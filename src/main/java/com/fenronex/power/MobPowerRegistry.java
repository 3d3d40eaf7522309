package com.fenronex.power;

import com.fenronex.FenroNexMod;
import com.fenronex.power.impl.BatPower;
import com.fenronex.power.impl.BeePower;
import com.fenronex.power.impl.BlazePower;
import com.fenronex.power.impl.ChickenPower;
import com.fenronex.power.impl.CowPower;
import com.fenronex.power.impl.CreeperPower;
import com.fenronex.power.impl.DolphinPower;
import com.fenronex.power.impl.DragonPower;
import com.fenronex.power.impl.EndermanPower;
import com.fenronex.power.impl.EvokerPower;
import com.fenronex.power.impl.GhastPower;
import com.fenronex.power.impl.GoatPower;
import com.fenronex.power.impl.GolemPower;
import com.fenronex.power.impl.GuardianPower;
import com.fenronex.power.impl.HorsePower;
import com.fenronex.power.impl.PhantomPower;
import com.fenronex.power.impl.PigPower;
import com.fenronex.power.impl.PiglinPower;
import com.fenronex.power.impl.RabbitPower;
import com.fenronex.power.impl.SheepPower;
import com.fenronex.power.impl.SkeletonPower;
import com.fenronex.power.impl.SpiderPower;
import com.fenronex.power.impl.TurtlePower;
import com.fenronex.power.impl.WardenPower;
import com.fenronex.power.impl.WitchPower;
import com.fenronex.power.impl.WitherPower;
import com.fenronex.power.impl.WitherSkeletonPower;
import com.fenronex.power.impl.WolfPower;
import com.fenronex.power.impl.ZombiePower;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_2960;

/**
 * Registry for all mob powers in the FENRONEX mod.
 * This class manages the registration and retrieval of mob powers.
 */
public class MobPowerRegistry {
    
    // Registry storage
    private static final Map<class_2960, MobPower> POWERS_BY_ID = new LinkedHashMap<>();
    /**
     * POWERS_BY_ID is a LinkedHashMap, so getAllPowers and getAllPowerIds iterate in init's
     * registration order, not field order. For example, SKELETON is declared second but registered
     * after BAT. This map only serves get and put, so its order does not matter.
     */
    private static final Map<class_1299<?>, MobPower> POWERS_BY_ENTITY_TYPE = new HashMap<>();
    
    // Registered mob powers
    public static MobPower ZOMBIE;
    public static MobPower SKELETON;
    public static MobPower SPIDER;
    public static MobPower CREEPER;
    public static MobPower BLAZE;
    public static MobPower ENDERMAN;
    public static MobPower PHANTOM;
    public static MobPower PIGLIN;
    public static MobPower DOLPHIN;
    public static MobPower GOAT;
    
    // Passives
    public static MobPower CHICKEN;
    public static MobPower COW;
    public static MobPower PIG;
    public static MobPower SHEEP;
    public static MobPower RABBIT;
    public static MobPower TURTLE;
    public static MobPower WOLF;
    public static MobPower HORSE;
    public static MobPower BEE;
    public static MobPower BAT;
    
    public static MobPower WITHER_SKELETON;
    public static MobPower GHAST;
    public static MobPower IRON_GOLEM;
    public static MobPower GUARDIAN;
    public static MobPower EVOKER;
    public static MobPower WITCH;

    
    // Ultimate Legendary Tier Powers
    public static MobPower WARDEN;
    public static MobPower WITHER;
    public static MobPower ENDER_DRAGON;
    
    /**
     * Initializes and registers all mob powers.
     */
    public static void init() {
        // Every public field is assigned only here, so each one reads null until init has run. A
        // second call builds new instances that replace the old ones under equal ids, leaves the
        // count unchanged and repoints the fields.
        ZOMBIE = register(new ZombiePower(id("zombie"), class_1299.field_6051, "fenronex.power.zombie"));
        SPIDER = register(new SpiderPower(id("spider"), class_1299.field_6079, "fenronex.power.spider"));
        CREEPER = register(new CreeperPower(id("creeper"), class_1299.field_6046, "fenronex.power.creeper"));
        DOLPHIN = register(new DolphinPower(id("dolphin"), class_1299.field_6087, "fenronex.power.dolphin"));
        GOAT = register(new GoatPower(id("goat"), class_1299.field_30052, "fenronex.power.goat"));

        // Passive Animals
        CHICKEN = register(new ChickenPower(id("chicken"), class_1299.field_6132, "fenronex.power.chicken"));
        COW = register(new CowPower(id("cow"), class_1299.field_6085, "fenronex.power.cow"));
        PIG = register(new PigPower(id("pig"), class_1299.field_6093, "fenronex.power.pig"));
        SHEEP = register(new SheepPower(id("sheep"), class_1299.field_6115, "fenronex.power.sheep"));
        RABBIT = register(new RabbitPower(id("rabbit"), class_1299.field_6140, "fenronex.power.rabbit"));
        TURTLE = register(new TurtlePower(id("turtle"), class_1299.field_6113, "fenronex.power.turtle"));
        WOLF = register(new WolfPower(id("wolf"), class_1299.field_6055, "fenronex.power.wolf"));
        HORSE = register(new HorsePower(id("horse"), class_1299.field_6139, "fenronex.power.horse"));
        BEE = register(new BeePower(id("bee"), class_1299.field_20346, "fenronex.power.bee"));
        BAT = register(new BatPower(id("bat"), class_1299.field_6108, "fenronex.power.bat"));
        
        SKELETON = register(new SkeletonPower(id("skeleton"), class_1299.field_6137, "fenronex.power.skeleton"));
        BLAZE = register(new BlazePower(id("blaze"), class_1299.field_6099, "fenronex.power.blaze"));
        ENDERMAN = register(new EndermanPower(id("enderman"), class_1299.field_6091, "fenronex.power.enderman"));
        PHANTOM = register(new PhantomPower(id("phantom"), class_1299.field_6078, "fenronex.power.phantom"));
        PIGLIN = register(new PiglinPower(id("piglin"), class_1299.field_22281, "fenronex.power.piglin"));
        WITHER_SKELETON = register(new WitherSkeletonPower(id("wither_skeleton"), class_1299.field_6076, "fenronex.power.wither_skeleton"));
        GHAST = register(new GhastPower(id("ghast"), class_1299.field_6107, "fenronex.power.ghast"));
        IRON_GOLEM = register(new GolemPower(id("iron_golem"), class_1299.field_6147, "fenronex.power.iron_golem"));
        GUARDIAN = register(new GuardianPower(id("guardian"), class_1299.field_6118, "fenronex.power.guardian"));
        EVOKER = register(new EvokerPower(id("evoker"), class_1299.field_6090, "fenronex.power.evoker"));
        WITCH = register(new WitchPower(id("witch"), class_1299.field_6145, "fenronex.power.witch"));

        // Ultimate Legendary Tier Powers
        WARDEN = register(new WardenPower(id("warden"), class_1299.field_38095, "fenronex.power.warden"));
        WITHER = register(new WitherPower(id("wither"), class_1299.field_6119, "fenronex.power.wither"));
        ENDER_DRAGON = register(new DragonPower(id("ender_dragon"), class_1299.field_6116, "fenronex.power.ender_dragon"));

        // With every id distinct this logs 29. A repeated id would overwrite the earlier entry and
        // log fewer.
        FenroNexMod.LOGGER.info("Registered {} mob powers into FENRONEX registry.", POWERS_BY_ID.size());
    }
    
    /**
     * Helper to create a FENRONEX identifier.
     */
    private static class_2960 id(String path) {
        // Every id gets the "fenronex" namespace, so id("zombie") and getByPath("zombie") build the
        // same key.
        return class_2960.method_60655("fenronex", path);
    }
    
    /**
     * Registers a new mob power.
     *
     * @param power The mob power to register
     * @return The registered power (for chaining)
     */
    public static MobPower register(MobPower power) {
        // put overwrites. A second power with an existing id replaces the first here, but the
        // first can stay in POWERS_BY_ENTITY_TYPE if its entity type differs, so the two maps can
        // disagree. The MobPower constructor already rejects a null id or entity type.
        POWERS_BY_ID.put(power.getId(), power);
        // There is one power per entity type, and the last one registered for a type wins.
        POWERS_BY_ENTITY_TYPE.put(power.getEntityType(), power);
        return power;
    }
    
    /**
     * Gets a mob power by its identifier.
     *
     * @param id The power identifier
     * @return Optional containing the power, or empty if not found
     */
    public static Optional<MobPower> getById(class_2960 id) {
        return Optional.ofNullable(POWERS_BY_ID.get(id));
    }
    
    /**
     * Gets a mob power by its path (without namespace).
     *
     * @param path The power path (e.g., "zombie")
     * @return Optional containing the power, or empty if not found
     */
    public static Optional<MobPower> getByPath(String path) {
        // The namespace is always "fenronex", so a path meant for another namespace never matches.
        return Optional.ofNullable(POWERS_BY_ID.get(id(path)));
    }
    
    /**
     * Gets a mob power by its entity type.
     *
     * @param entityType The entity type
     * @return Optional containing the power, or empty if not found
     */
    public static Optional<MobPower> getByEntityType(class_1299<?> entityType) {
        // An entity type with no registered power gives an empty Optional, not null.
        return Optional.ofNullable(POWERS_BY_ENTITY_TYPE.get(entityType));
    }
    
    /**
     * Gets an unmodifiable collection of all registered powers.
     *
     * @return Collection of all mob powers
     */
    public static Collection<MobPower> getAllPowers() {
        // This is a read-only view, not a copy. It shows powers registered later and keeps
        // registration order.
        return Collections.unmodifiableCollection(POWERS_BY_ID.values());
    }
    
    /**
     * Gets the total number of registered powers.
     *
     * @return The count of registered powers
     */
    public static int getTotalPowerCount() {
        // Counts distinct ids. It matches the number of entity-type entries only while no entity
        // type repeats.
        return POWERS_BY_ID.size();
    }

    /**
     * Gets an unmodifiable set of all registered power IDs.
     *
     * @return Set of all power IDs
     */
    public static Set<class_2960> getAllPowerIds() {
        return Collections.unmodifiableSet(POWERS_BY_ID.keySet());
    }
}
