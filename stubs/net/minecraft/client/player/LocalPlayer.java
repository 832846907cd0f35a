// Stand-in for Minecraft 1.20.1's net.minecraft.client.player.LocalPlayer: follows the integrated server's player.
package net.minecraft.client.player;

import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final Input f_108618_ = new Input(); // input
    private final ServerPlayer source;

    public LocalPlayer(ClientLevel level, ServerPlayer source) {
        super(level, source.m_6302_());
        this.source = source;
    }

    public ServerPlayer source() {
        return source;
    }

    /**
     * Unlike Minecraft's LocalPlayer, which takes its position, health and effects from server
     * packets, this stub copies them straight from the integrated server's player.
     */
    public void follow() {
        copyPosition(source);
        m_21153_(source.m_21223_());
        Map<MobEffect, MobEffectInstance> mine = m_21221_();
        for (MobEffectInstance effect : source.m_21221_().values()) {
            MobEffectInstance old = mine.get(effect.m_19544_());
            if (old == null || old.m_19557_() < effect.m_19557_()) {
                Minecraft.m_91087_().print("[effect] + " + effect);
            }
        }
        mine.clear();
        source.m_21221_().forEach((k, v) -> mine.put(k, new MobEffectInstance(k, v.m_19557_(), v.m_19564_(), false, false, false)));
    }

    @Override
    public boolean m_7500_() { // isCreative
        return source.m_7500_();
    }

    @Override
    public boolean m_5833_() { // isSpectator
        return source.m_5833_();
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        Minecraft.m_91087_().showMessage(message, actionBar);
    }
}
