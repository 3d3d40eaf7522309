/*
 * Offers tab completions for the power argument: for each registered power, its bare path and its
 * full namespaced id are each suggested when they match the typed text. One shared INSTANCE serves
 * the unlock and reset arguments.
 */
package com.fenronex.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.fenronex.power.MobPower;
import com.fenronex.power.MobPowerRegistry;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;
import net.minecraft.class_2172;

/**
 * Tab-completion for {@code <power>} arguments. Suggests power paths and full IDs.
 */
public class MobPowerSuggestionProvider implements SuggestionProvider<class_2168> {
    public static final MobPowerSuggestionProvider INSTANCE = new MobPowerSuggestionProvider();

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) {
        // The typed text is lower-cased, matching how parseMobPower lower-cases bare names, so
        // upper-case input still matches.
        String remaining = builder.getRemaining().toLowerCase();
        for (MobPower power : MobPowerRegistry.getAllPowers()) {
            String path = power.getId().method_12832();
            String fullId = power.getId().toString();
            // Each form is tested on its own, so one power can yield two suggestions.
            if (class_2172.method_27136(remaining, path)) builder.suggest(path);
            if (class_2172.method_27136(remaining, fullId)) builder.suggest(fullId);
        }
        return builder.buildFuture();
    }
}
