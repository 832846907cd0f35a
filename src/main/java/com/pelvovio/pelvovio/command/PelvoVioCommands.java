/*
 * Registers a pelvovio-testing command tree that lets an operator-level player fire each mob spawn
 * or horror event at themself or at a named player. Each named leaf comes from
 * targetedPlayerAction, which wires two execution forms into runTargetedAction; that method runs a
 * PlayerAction and sends the success text only when the action returns a positive count. Spawn
 * helpers create, place and add an entity, while event helpers hand off to world managers or send
 * a client effect packet. A trailing word argument catches event names that match no literal and
 * reports them as unknown.
 */
package com.pelvovio.pelvovio.command;

import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.entity.CorruptedSteveEntity;
import com.pelvovio.pelvovio.entity.HerobrineEntity;
import com.pelvovio.pelvovio.network.ClientEffectPacket;
import com.pelvovio.pelvovio.network.NetworkHandler;
import com.pelvovio.pelvovio.registry.ModEntities;
import com.pelvovio.pelvovio.system.world.AnomalyEventManager;
import com.pelvovio.pelvovio.system.world.DoomCountdownSystem;
import com.pelvovio.pelvovio.system.world.HorrorEventManager;
import com.pelvovio.pelvovio.system.world.TemporaryCorruptionManager;
import com.pelvovio.pelvovio.world.InfiniteWorldDimension;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.RegisterCommandsEvent;

public final class PelvoVioCommands {

    private PelvoVioCommands() {
    }

    /**
     * Builds the whole tree in one dispatcher.register call; mob and event are sibling literals
     * under the root, and every leaf below them shares the root's requires check.
     */
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Both permission level 2 and a ServerPlayer entity are required. The second check is what
        // lets player(...) cast the source entity without a test when no target argument is given.
        dispatcher.register(Commands.m_82127_("pelvovio-testing")
                .requires(source -> source.m_6761_(2) && source.m_81373_() instanceof ServerPlayer)
                .then(Commands.m_82127_("mob")
                        .then(targetedPlayerAction("cave_seeker", PelvoVioCommands::spawnCaveSeeker, "Spawned CaveSeeker."))
                        .then(targetedPlayerAction("herobrine", PelvoVioCommands::spawnHerobrine, "Spawned Herobrine."))
                        .then(targetedPlayerAction("corrupted_steve", PelvoVioCommands::spawnCorruptedSteve, "Spawned Corrupted Steve.")))
                .then(Commands.m_82127_("event")
                        .then(targetedPlayerAction("texture_loss", PelvoVioCommands::triggerTextureLoss, "Triggered texture loss."))
                        .then(targetedPlayerAction("jumpscare", PelvoVioCommands::triggerJumpscare, "Triggered jumpscare."))
                        .then(targetedPlayerAction("loading_screen", PelvoVioCommands::triggerLoadingScreen, "Triggered fake loading screen."))
                        .then(targetedPlayerAction("freeze", PelvoVioCommands::triggerFreeze, "Triggered freeze event."))
                        .then(targetedPlayerAction("countdown", PelvoVioCommands::triggerCountdown, "Triggered countdown."))
                        .then(targetedPlayerAction("overlay", PelvoVioCommands::triggerOverlay, "Triggered overlay glitch."))
                        .then(targetedPlayerAction("crash", PelvoVioCommands::triggerCrash, "Triggered fake crash."))
                        .then(targetedPlayerAction("night_lock", PelvoVioCommands::triggerNightLock, "Triggered 3 minute night lock."))
                        .then(targetedPlayerAction("herobrine_behind", PelvoVioCommands::triggerHerobrineBehind, "Spawned Herobrine behind the player."))
                        .then(targetedPlayerAction("dont_look_behind", PelvoVioCommands::triggerDontLookBehind, "Sent the warning and spawned Herobrine behind the player."))
                        .then(targetedPlayerAction("infinite_world", PelvoVioCommands::triggerInfiniteWorld, "Teleported the player to Infinite World."))
                        .then(targetedPlayerAction("gameplay_glitch", PelvoVioCommands::triggerGameplayGlitch, "Triggered a gameplay glitch burst."))
                        .then(targetedPlayerAction("minimize_window", PelvoVioCommands::triggerMinimizeWindow, "Minimized the window."))
                        .then(targetedPlayerAction("window_panic", PelvoVioCommands::triggerWindowPanic, "Triggered fullscreen drop and window shake."))
                        .then(targetedPlayerAction("corrupted_steve_jumpscare", PelvoVioCommands::triggerCorruptedSteveJumpscare, "Triggered Corrupted Steve jumpscare."))
                        .then(Commands.m_82129_("name", StringArgumentType.word())
                                .suggests((context, builder) -> builder
                                        .suggest("texture_loss")
                                        .suggest("jumpscare")
                                        .suggest("loading_screen")
                                        .suggest("freeze")
                                        .suggest("countdown")
                                        .suggest("overlay")
                                        .suggest("crash")
                                        .suggest("night_lock")
                                        .suggest("herobrine_behind")
                                        .suggest("dont_look_behind")
                                        .suggest("infinite_world")
                                        .suggest("gameplay_glitch")
                                        .suggest("minimize_window")
                                        .suggest("window_panic")
                                        .suggest("corrupted_steve_jumpscare")
                                        .buildFuture())
                                .executes(context -> {
                                    // Brigadier prefers a matching literal over an argument, so
                                    // only words that match none of the event literals land here.
                                    // The suggestion list above mirrors those literals, and
                                    // returning 0 marks the command as failed.
                                    context.getSource().m_81352_(Component.m_237113_("Unknown event: " + StringArgumentType.getString(context, "name")));
                                    return 0;
                                }))));
    }

    /**
     * Bare name targets the command's own player; name followed by a player argument targets the
     * player it resolves to. Both forms share the same action and success text.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> targetedPlayerAction(String name, PlayerAction action, String successText) {
        return Commands.m_82127_(name)
                .executes(context -> runTargetedAction(context.getSource(), player(context.getSource()), action, successText))
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(context -> runTargetedAction(context.getSource(), EntityArgument.m_91474_(context, "player"), action, successText)));
    }

    /**
     * The action's return value becomes the command result. A helper that returns 0 has already
     * sent its own error, so no success text is added on top of it.
     */
    private static int runTargetedAction(CommandSourceStack source, ServerPlayer target, PlayerAction action, String successText) {
        int result = action.run(source, target);
        if (result > 0) {
            source.m_288197_(() -> Component.m_237113_(successText), false);
        }
        return result;
    }

    /**
     * A null from the entity factory is reported and yields 0. Otherwise the entity is placed 2
     * blocks off on x and z with the player's m_146908_ value plus 180 and 0.0F, then tied to the
     * player before m_7967_ adds it to the level.
     */
    private static int spawnCaveSeeker(CommandSourceStack source, ServerPlayer player) {
        CaveSeekerEntity entity = ModEntities.CAVE_SEEKER.get().m_20615_(player.m_284548_());
        if (entity == null) {
            source.m_81352_(Component.m_237113_("Could not create CaveSeeker."));
            return 0;
        }
        entity.m_7678_(player.m_20185_() + 2.0D, player.m_20186_(), player.m_20189_() + 2.0D, player.m_146908_() + 180.0F, 0.0F);
        entity.setHauntingPlayer(player);
        entity.setTransientHaunt(false);
        player.m_284548_().m_7967_(entity);
        return 1;
    }

    /**
     * Same flow as spawnCaveSeeker, but offset +5 on x and +2 on z.
     */
    private static int spawnHerobrine(CommandSourceStack source, ServerPlayer player) {
        HerobrineEntity entity = ModEntities.HEROBRINE.get().m_20615_(player.m_284548_());
        if (entity == null) {
            source.m_81352_(Component.m_237113_("Could not create Herobrine."));
            return 0;
        }
        entity.m_7678_(player.m_20185_() + 5.0D, player.m_20186_(), player.m_20189_() + 2.0D, player.m_146908_() + 180.0F, 0.0F);
        entity.setHauntingPlayer(player);
        entity.setTransientHaunt(false);
        player.m_284548_().m_7967_(entity);
        return 1;
    }

    /**
     * Offset +5 on x and -2 on z, so it lands 4 blocks from a Herobrine spawned by the command
     * above for the same player.
     */
    private static int spawnCorruptedSteve(CommandSourceStack source, ServerPlayer player) {
        CorruptedSteveEntity entity = ModEntities.CORRUPTED_STEVE.get().m_20615_(player.m_284548_());
        if (entity == null) {
            source.m_81352_(Component.m_237113_("Could not create Corrupted Steve."));
            return 0;
        }
        entity.m_7678_(player.m_20185_() + 5.0D, player.m_20186_(), player.m_20189_() - 2.0D, player.m_146908_() + 180.0F, 0.0F);
        entity.setHauntingPlayer(player);
        entity.setTransientHaunt(false);
        player.m_284548_().m_7967_(entity);
        return 1;
    }

    /**
     * Always reports success; the result does not reflect anything forceTextureCollapse does or
     * fails to do.
     */
    private static int triggerTextureLoss(CommandSourceStack source, ServerPlayer player) {
        TemporaryCorruptionManager.INSTANCE.forceTextureCollapse(player.m_284548_(), player);
        return 1;
    }

    /**
     * Like the other sendEffect helpers, this only queues the effect for the target's client and
     * returns 1 without waiting for it to run there.
     */
    private static int triggerJumpscare(CommandSourceStack source, ServerPlayer player) {
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.JUMPSCARE);
        return 1;
    }

    private static int triggerLoadingScreen(CommandSourceStack source, ServerPlayer player) {
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.LOADING_SCREEN);
        return 1;
    }

    private static int triggerFreeze(CommandSourceStack source, ServerPlayer player) {
        // Applies two effects for 60 ticks each (3 seconds at 20 ticks per second) with amplifiers
        // 5 and 128. The three false flags make them non-ambient, without particles and without an
        // icon.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 5, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 128, false, false, false));
        return 1;
    }

    private static int triggerCountdown(CommandSourceStack source, ServerPlayer player) {
        // 60 is passed straight to forceCountdown, which decides how it is interpreted.
        DoomCountdownSystem.INSTANCE.forceCountdown(player, 60);
        return 1;
    }

    private static int triggerOverlay(CommandSourceStack source, ServerPlayer player) {
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.OVERLAY);
        return 1;
    }

    private static int triggerCrash(CommandSourceStack source, ServerPlayer player) {
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.CRASH);
        return 1;
    }

    private static int triggerNightLock(CommandSourceStack source, ServerPlayer player) {
        // 3600 ticks is 3 minutes at 20 ticks per second, which matches the success text; the lock
        // goes to the player's level rather than to the player alone.
        AnomalyEventManager.INSTANCE.forceNightLock(player.m_284548_(), 3600L);
        return 1;
    }

    private static int triggerHerobrineBehind(CommandSourceStack source, ServerPlayer player) {
        // The only event that maps a manager's boolean onto the result, so a failed spawn returns
        // 0 and the success message is skipped.
        return HorrorEventManager.INSTANCE.spawnHerobrineBehind(player.m_284548_(), player) ? 1 : 0;
    }

    private static int triggerDontLookBehind(CommandSourceStack source, ServerPlayer player) {
        // The player's m_217043_ value is passed as the third argument. The result is fixed at 1,
        // so the success text is sent whatever sendLookBehindWarning did.
        HorrorEventManager.INSTANCE.sendLookBehindWarning(player.m_284548_(), player, player.m_217043_());
        return 1;
    }

    private static int triggerInfiniteWorld(CommandSourceStack source, ServerPlayer player) {
        // The teleport's outcome is not checked; the command always reports success.
        InfiniteWorldDimension.teleport(player);
        return 1;
    }

    private static int triggerGameplayGlitch(CommandSourceStack source, ServerPlayer player) {
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.GAMEPLAY_GLITCH);
        return 1;
    }

    private static int triggerMinimizeWindow(CommandSourceStack source, ServerPlayer player) {
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.MINIMIZE_WINDOW);
        return 1;
    }

    private static int triggerWindowPanic(CommandSourceStack source, ServerPlayer player) {
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.WINDOW_PANIC);
        return 1;
    }

    private static int triggerCorruptedSteveJumpscare(CommandSourceStack source, ServerPlayer player) {
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.CORRUPTED_STEVE_JUMPSCARE);
        return 1;
    }

    /**
     * The cast relies on the requires check at registration, which admits only sources whose
     * entity is a ServerPlayer.
     */
    private static ServerPlayer player(CommandSourceStack source) {
        return (ServerPlayer) source.m_81373_();
    }

    /**
     * Shape shared by every helper: it receives the source for error messages and the resolved
     * target, and returns the count that brigadier gets, with 0 meaning nothing was done.
     */
    @FunctionalInterface
    private interface PlayerAction {
        int run(CommandSourceStack source, ServerPlayer player);
    }
}
