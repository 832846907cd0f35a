// Stand-in for Minecraft 1.20.1's net.minecraft.server.PlayerAdvancements: a player's progress, kept in memory.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final MinecraftServer server;
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
    private ServerPlayer player;

    public PlayerAdvancements(MinecraftServer server) {
        this.server = server;
    }

    public void m_135979_(ServerPlayer player) { // setPlayer
        this.player = player;
    }

    public AdvancementProgress m_135996_(Advancement advancement) { // getOrStartProgress
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
    }

    public boolean m_135988_(Advancement advancement, String criterion) { // award
        AdvancementProgress p = m_135996_(advancement);
        boolean wasDone = p.m_8193_();
        if (!p.grant(criterion)) {
            return false;
        }
        // Minecraft announces only if the display and gamerule allow, and grants rewards; this
        // stub always sends a literal line.
        if (!wasDone && p.m_8193_()) {
            server.m_6846_().m_240416_(Component.m_237113_(player.m_6302_() + " has made the advancement ["
                    + advancement.title().getString() + "]"), false);
        }
        return true;
    }
}
