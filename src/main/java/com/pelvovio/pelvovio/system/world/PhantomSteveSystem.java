/*
 * Fakes a player called Steve for each level. From day 5, the first 40-tick check on a level adds
 * its dimension id to activeWorlds and sends every player in it a yellow join line and a
 * STEVE_JOIN effect; later logins into an active level get the effect again. Once a level is
 * active, chat is screened: a message containing any listed word is cancelled and its sender gets
 * a CRASH effect, while a plain "hi" draws a garbled Steve reply. From day 10, each player gets a
 * GAMEPLAY_GLITCH effect once, recorded in persistent data.
 */
package com.pelvovio.pelvovio.system.world;

import com.pelvovio.pelvovio.network.ClientEffectPacket;
import com.pelvovio.pelvovio.network.NetworkHandler;
import com.pelvovio.pelvovio.system.CorruptionScaler;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class PhantomSteveSystem {
    public static final PhantomSteveSystem INSTANCE = new PhantomSteveSystem();

    /**
     * Kept in each player's persistent data, so the glitch fires once per player rather than once
     * per level.
     */
    private static final String DAY_TEN_GLITCH_TAG = "pelvovio_day_ten_glitch";
    /**
     * Matched as substrings of the lower-cased message, so a listed word inside a longer word also
     * counts.
     */
    private static final Set<String> CURSE_WORDS = Set.of(
            "fuck",
            "shit",
            "shut up",
            "fuck you",
            "bitch",
            "asshole",
            "kurwa",
            "pierdol",
            "jeb",
            "spierdalaj"
    );
    /**
     * Holds dimension ids as strings. The set lives only in memory, so after a restart it starts
     * empty and the next check on a level announces Steve again.
     */
    private final Set<String> activeWorlds = new HashSet<>();

    private PhantomSteveSystem() {
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (isSteveActive(player.m_284548_())) {
            NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.STEVE_JOIN);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || !(event.player instanceof ServerPlayer player)) {
            return;
        }
        if (player.f_19797_ % 40 != 0) {
            return;
        }

        ServerLevel level = player.m_284548_();
        int days = CorruptionScaler.elapsedDays(level);
        if (days < 5) {
            return;
        }

        // Announce the fake join only the first time the level becomes active
        if (activateSteve(level)) {
            // Every player from m_6907_ gets both the chat line and the effect.
            for (ServerPlayer target : level.m_6907_()) {
                target.m_213846_(Component.m_237113_("Steve joined the game").m_130940_(ChatFormatting.YELLOW));
                NetworkHandler.sendEffect(target, ClientEffectPacket.Effect.STEVE_JOIN);
            }
        }

        // The tag makes this once per player: from day 10, each player gets it on their first
        // check.
        if (days >= 10 && !player.getPersistentData().m_128471_(DAY_TEN_GLITCH_TAG)) {
            player.getPersistentData().m_128379_(DAY_TEN_GLITCH_TAG, true);
            NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.GAMEPLAY_GLITCH);
        }
    }

    @SubscribeEvent
    public void onChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        if (!isSteveActive(player.m_284548_())) {
            return;
        }

        // Trimming and lower-casing with Locale.ROOT means " HI " matches "hi" and upper case
        // cannot hide a listed word.
        String raw = event.getRawText().trim();
        String normalized = raw.toLowerCase(Locale.ROOT);
        if (containsCurse(normalized)) {
            // Cancelling stops the message, and the return skips the hi reply.
            event.setCanceled(true);
            NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.CRASH);
            return;
        }

        // The message itself is not cancelled; the reply uses the sender's m_217043_ random.
        if (normalized.equals("hi")) {
            event.getPlayer().m_20194_().m_6846_().m_240416_(
                    Component.m_237113_("<Steve> " + corrupt("What do you do", player.m_217043_())).m_130940_(ChatFormatting.GRAY),
                    false
            );
        }
    }

    public boolean isSteveActive(ServerLevel level) {
        return activeWorlds.contains(level.m_46472_().m_135782_().toString());
    }

    private boolean activateSteve(ServerLevel level) {
        // Set.add is true only for a new id, which is what limits the join announcement to once
        // per level.
        return activeWorlds.add(level.m_46472_().m_135782_().toString());
    }

    private boolean containsCurse(String message) {
        for (String curse : CURSE_WORDS) {
            if (message.contains(curse)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each non-whitespace character is swapped, with chance 0.28, for one of five symbols, so
     * spaces keep the word shape; "What do you do" has 11 letters, about 3 of which change on
     * average.
     */
    private String corrupt(String text, RandomSource random) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                builder.append(c);
            } else if (random.m_188501_() < 0.28F) {
                char[] noise = {'#', '?', '%', '!', '*'};
                builder.append(noise[random.m_188503_(noise.length)]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
