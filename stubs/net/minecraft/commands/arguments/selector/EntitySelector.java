// Stand-in for Minecraft 1.20.1's net.minecraft.commands.arguments.selector.EntitySelector: a player name or @s/@p.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntitySelector {
    private final String text;

    public EntitySelector(String text) {
        this.text = text;
    }

    public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException { // findSinglePlayer
        // Here @p means the source itself, not the nearest player; other selectors are looked up
        // as names.
        ServerPlayer player = text.equals("@s") || text.equals("@p")
                ? (source.m_81373_() instanceof ServerPlayer self ? self : null)
                : source.m_81377_().m_6846_().m_11255_(text);
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }
}
