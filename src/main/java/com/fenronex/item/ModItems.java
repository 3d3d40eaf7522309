/*
 * Puts fifteen custom items into the game's item registry and adds them to one creative tab. Each
 * static field's initializer calls register in declaration order, so the first reference to
 * ModItems, such as a call to init, registers all of them before init's body runs. register
 * returns the same instance it receives, typed as the caller's item class. init only subscribes a
 * listener, and that listener adds the fields to the tab's entries when the tab's contents are
 * built.
 */
package com.fenronex.item;

import com.fenronex.FenroNexMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Holds the mod's items. Each static field registers its item once, when the class is first
 * loaded, under the "fenronex" namespace. Every name passed to register must be unique, or two
 * fields would claim the same id.
 */
public class ModItems {

    // ─── All 15 Mystical Power Items ───
    public static final class_1792 SKELETON_BOW = register("skeleton_bow", new SkeletonBowItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    /**
     * Every settings chain passes 1 to method_7889 and differs only in the class_1814 constant it
     * passes to method_7894, except the totem fragment chain below.
     */
    public static final class_1792 BLAZE_CORE = register("blaze_core", new BlazeCoreItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 ENDER_RELIC = register("ender_relic", new EnderRelicItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));
    public static final class_1792 CREEPER_CORE = register("creeper_core", new CreeperCoreItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 BEE_STINGER = register("bee_stinger", new BeeStingerItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));
    public static final class_1792 SHADOW_ESSENCE = register("shadow_essence", new ShadowEssenceItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 INFINITE_BEEF = register("infinite_beef", new InfiniteBeefItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));
    public static final class_1792 WITHER_HEART = register("wither_heart", new WitherHeartItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));
    public static final class_1792 ANCIENT_CORE = register("ancient_core", new AncientCoreItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));
    public static final class_1792 DRAGON_SOUL = register("dragon_soul", new DragonSoulItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));
    public static final class_1792 GHAST_CORE = register("ghast_core", new GhastCoreItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));
    public static final class_1792 GOLEM_HEART = register("golem_heart", new GolemHeartItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 OCEAN_EYE = register("ocean_eye", new OceanEyeItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));
    /**
     * Only this chain also calls method_7895 with 100. TotemFragmentItem's tooltip computes the
     * remaining charges as method_7936() minus method_7919() and prints them against a fixed
     * "100", so these two numbers must change together.
     */
    public static final class_1792 TOTEM_FRAGMENT = register("totem_fragment", new TotemFragmentItem(new class_1792.class_1793().method_7895(100).method_7889(1).method_7894(class_1814.field_8904)));
    public static final class_1792 WITCH_CATALYST = register("witch_catalyst", new WitchCatalystItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));

    /**
     * Because T is inferred from the argument, each field can hold the concrete subclass. The id
     * is the "fenronex" namespace plus the given name. The registry call returns the registered
     * item, and that value is stored in the field.
     */
    public static <T extends class_1792> T register(String name, T item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fenronex", name), item);
    }

    /**
     * Registration itself already happened during class initialization. This method only hooks the
     * creative tab and logs, so it must run during mod setup for the items to appear in the tab.
     */
    public static void init() {
        // Add items to Creative Tabs
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // Entries appear in the tab in this call order. A new item field needs its own line
            // here, or it is registered but absent from the tab.
            entries.method_45421(SKELETON_BOW);
            entries.method_45421(BLAZE_CORE);
            entries.method_45421(ENDER_RELIC);
            entries.method_45421(CREEPER_CORE);
            entries.method_45421(BEE_STINGER);
            entries.method_45421(SHADOW_ESSENCE);
            entries.method_45421(INFINITE_BEEF);
            entries.method_45421(WITHER_HEART);
            entries.method_45421(ANCIENT_CORE);
            entries.method_45421(DRAGON_SOUL);
            entries.method_45421(GHAST_CORE);
            entries.method_45421(GOLEM_HEART);
            entries.method_45421(OCEAN_EYE);
            entries.method_45421(TOTEM_FRAGMENT);
            entries.method_45421(WITCH_CATALYST);
        });

        // The count in this message is fixed text and does not follow the number of fields.
        FenroNexMod.LOGGER.info("Registered all 15 FENRONEX power items into Registry and ItemGroups.");
    }
}
