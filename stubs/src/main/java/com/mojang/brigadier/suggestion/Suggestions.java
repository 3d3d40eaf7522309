// Stand-in for Brigadier's Suggestions (com.mojang.brigadier.suggestion.Suggestions): completion texts, sorted, each once.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(Collection<Suggestion> suggestions) {
        // Sorts texts case-sensitively and keeps the first of equal texts, whereas Brigadier's
        // constructor keeps the given order and any duplicates.
        Map<String, Suggestion> byText = new TreeMap<>();
        for (Suggestion suggestion : suggestions) byText.putIfAbsent(suggestion.getText(), suggestion);
        this.list = List.copyOf(byText.values());
    }

    public static Suggestions empty() {
        return new Suggestions(List.of());
    }

    public List<Suggestion> getList() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public String toString() {
        return new ArrayList<>(list).toString();
    }
}
