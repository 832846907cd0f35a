// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.repository.PackRepository: available and selected packs.
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PackRepository {
    private final List<RepositorySource> sources = new ArrayList<>();
    private final Map<String, Pack> available = new LinkedHashMap<>();
    private final List<String> selected = new ArrayList<>(List.of("vanilla"));

    public void addSource(RepositorySource source) {
        sources.add(source);
    }

    public void m_10506_() { // reload
        available.clear();
        // Here a vanilla id is always listed with no pack, while the real repository gets vanilla
        // only from its sources.
        available.put("vanilla", null);
        for (RepositorySource source : sources) {
            source.m_7686_(pack -> {
                if (pack != null) {
                    available.put(pack.m_10446_(), pack);
                }
            });
        }
        selected.removeIf(id -> !available.containsKey(id));
    }

    public Collection<String> m_10514_() { // getAvailableIds
        return available.keySet();
    }

    public Collection<String> m_10523_() { // getSelectedIds
        return List.copyOf(selected);
    }

    public void m_10509_(Collection<String> ids) { // setSelected
        selected.clear();
        ids.stream().filter(available::containsKey).forEach(selected::add);
    }
}
