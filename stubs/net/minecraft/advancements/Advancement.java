// Stand-in for Minecraft 1.20.1's net.minecraft.advancements.Advancement: id, title and criteria read from its JSON.
package net.minecraft.advancements;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Component title;
    private final List<String> criteria;

    public Advancement(ResourceLocation id, Component title, List<String> criteria) {
        this.id = id;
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
