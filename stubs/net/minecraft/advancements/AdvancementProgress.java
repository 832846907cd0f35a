// Stand-in for Minecraft 1.20.1's net.minecraft.advancements.AdvancementProgress: which criteria a player has.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final List<String> criteria;
    private final Set<String> obtained = new HashSet<>();

    public AdvancementProgress(List<String> criteria) {
        this.criteria = criteria;
    }

    public boolean grant(String criterion) {
        return criteria.contains(criterion) && obtained.add(criterion);
    }

    public boolean m_8193_() { // isDone
        // Every criterion is needed here, and an empty list counts as done; Minecraft checks
        // requirement groups and gives false when there are none.
        return obtained.containsAll(criteria);
    }

    public Iterable<String> m_8219_() { // getRemainingCriteria
        List<String> remaining = new ArrayList<>(criteria);
        remaining.removeAll(obtained);
        return remaining;
    }
}
