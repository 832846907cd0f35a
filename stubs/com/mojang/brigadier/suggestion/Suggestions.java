// Stand-in for Brigadier's com.mojang.brigadier.suggestion.Suggestions: only what is called.
package com.mojang.brigadier.suggestion;

import java.util.Collection;
import java.util.List;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = list;
    }

    public List<Suggestion> getList() {
        return list;
    }

    /**
     * Ignores command, which Brigadier uses to compute the merged range.
     */
    public static Suggestions merge(String command, Collection<Suggestions> input) {
        return new Suggestions(input.stream().flatMap(s -> s.list.stream()).map(Suggestion::getText).distinct()
                .sorted(String.CASE_INSENSITIVE_ORDER).map(Suggestion::new).toList());
    }
}
