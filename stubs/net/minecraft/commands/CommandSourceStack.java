// Stand-in for Minecraft 1.20.1's net.minecraft.commands.CommandSourceStack: who runs a command and where feedback goes.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final Entity entity;
    private final MinecraftServer server;

    public CommandSourceStack(Entity entity, MinecraftServer server) {
        this.entity = entity;
        this.server = server;
    }

    public Entity m_81373_() { // getEntity
        return entity;
    }

    public MinecraftServer m_81377_() { // getServer
        return server;
    }

    public boolean m_6761_(int level) { // hasPermission
        // The integrated server's owner, its first player, plays with cheats on (level 4); anyone else has level 0
        return (server != null && server.m_6846_().m_11314_().indexOf(entity) == 0 ? 4 : 0) >= level;
    }

    public void m_81352_(Component message) { // sendFailure
        if (entity instanceof Player player) {
            player.m_5661_(Component.m_237113_(message.getString()).m_130940_(ChatFormatting.RED), false);
        }
    }

    /**
     * broadcastToOps is ignored here; Minecraft also relays success to other operators when it is
     * true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { // sendSuccess
        if (entity instanceof Player player) {
            player.m_5661_(message.get(), false);
        }
    }
}
