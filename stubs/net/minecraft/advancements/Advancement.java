// Stand-in for Minecraft 1.20.1's net.minecraft.advancements.Advancement: title and criteria read from its JSON.
package net.minecraft.advancements;

import java.util.List;
import net.minecraft.network.chat.Component;

public class Advancement {
    private final Component title;
    private final List<String> criteria;

    public Advancement(Component title, List<String> criteria) {
        this.title = title;
        this.criteria = criteria;
    }

    public Component title() {
        return title;
    }

    public List<String> criteria() {
        return criteria;
    }
}
