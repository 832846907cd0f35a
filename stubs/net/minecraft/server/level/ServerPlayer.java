// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerPlayer: only what the mod calls, plus the game's death order.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_; // server
    public Connection f_8906_; // connection
    private final PlayerAdvancements advancements;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, PlayerAdvancements advancements) {
        super(level, name);
        this.f_8924_ = server;
        this.advancements = advancements;
        advancements.m_135979_(this);
    }

    public ServerLevel m_284548_() { // serverLevel
        return (ServerLevel) m_9236_();
    }

    public PlayerAdvancements m_8960_() { // getAdvancements
        return advancements;
    }

    public GameType gameMode() {
        return gameMode;
    }

    /**
     * Returns true even when the mode is unchanged, where Minecraft returns false.
     */
    public boolean m_143403_(GameType gameMode) { // setGameMode
        this.gameMode = gameMode;
        return true;
    }

    @Override
    public boolean m_7500_() { // isCreative
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() { // isSpectator
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public void m_213846_(Component message) { // sendSystemMessage
        m_5661_(message, false);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        if (f_8906_ != null) {
            f_8906_.systemMessage(message, actionBar);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        // Only genericKill gets past creative and spectator here; in Minecraft damage from the
        // void does too.
        if ((m_7500_() || m_5833_()) && !"genericKill".equals(source.m_19385_())) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Minecraft fires LivingDeathEvent, builds the death message from the damage and honours
     * keepInventory; this stub does none of these.
     */
    @Override
    public void m_6667_(DamageSource source) { // die
        dead = true;
        f_8924_.m_6846_().m_240416_(Component.m_237113_(m_6302_() + " died"), false);
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : m_150109_().removeAll()) {
            drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
        }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) {
            drops.forEach(m_9236_()::m_7967_);
        }
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { // teleportTo
        ServerLevel from = m_284548_();
        if (from != level) {
            from.m_6907_().remove(this);
            level.m_7967_(this);
        }
        m_7678_(x, y, z, yRot, xRot);
        if (f_8906_ != null) {
            f_8906_.teleported(this);
        }
    }

    @Override
    public void m_8119_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void checkInsideBlocks() {
        AABB box = m_20191_().m_82400_(-1.0E-7D);
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_),
                BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_))) {
            BlockState state = m_9236_().m_8055_(pos);
            state.m_60734_().m_7892_(state, m_9236_(), pos, this);
            if (m_9236_() != m_284548_() || m_213877_()) {
                return;
            }
        }
    }
}
