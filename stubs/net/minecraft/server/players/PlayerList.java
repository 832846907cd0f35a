// Stand-in for Minecraft 1.20.1's net.minecraft.server.players.PlayerList: joining, chat broadcast and respawn.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> m_11314_() { // getPlayers
        return players;
    }

    public ServerPlayer m_11255_(String name) { // getPlayerByName
        for (ServerPlayer player : players) {
            if (player.m_6302_().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Unlike vanilla, which is handed an existing player and returns nothing, this builds the
     * player itself and places it at the overworld spawn.
     */
    public ServerPlayer m_11261_(Connection connection, String name) { // placeNewPlayer
        ServerLevel overworld = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, overworld, name, new PlayerAdvancements(server));
        player.f_8906_ = connection;
        BlockPos spawn = overworld.m_220360_();
        player.m_7678_(spawn.m_123341_() + 0.5D, spawn.m_123342_(), spawn.m_123343_() + 0.5D, 0.0F, 0.0F);
        players.add(player);
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * No restoreFrom and no bed or anchor spawn here; the respawn event always gets false.
     */
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) { // respawn
        ServerLevel overworld = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, overworld, old.m_6302_(), old.m_8960_());
        player.f_8906_ = old.f_8906_;
        player.m_143403_(old.gameMode());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        old.m_284548_().m_6907_().remove(old);
        old.m_146870_();
        players.set(players.indexOf(old), player);
        BlockPos spawn = overworld.m_220360_();
        player.m_7678_(spawn.m_123341_() + 0.5D, spawn.m_123342_(), spawn.m_123343_() + 0.5D, 0.0F, 0.0F);
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        return player;
    }

    public void m_240416_(Component message, boolean overlay) { // broadcastSystemMessage
        for (ServerPlayer player : players) {
            player.m_5661_(message, overlay);
        }
    }
}
