/*
 * Adds a client-side /nostalgia command that flips the bundled nostalgia resource pack and tells
 * the local player the new state.
 */
package com.pelvovio.pelvovio.client;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;

public final class ClientCommands {
    private ClientCommands() {
    }

    public static void register(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // The command returns the toggle result, 1 when the pack was just enabled and 0 when it
        // was disabled, and the message is chosen from that same value.
        dispatcher.register(Commands.m_82127_("nostalgia").executes(ctx -> {
            int result = ClientNostalgiaManager.toggle();
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // With no local player the message is skipped, but the pack change has already been
            // applied.
            if (player != null) {
                player.m_5661_(Component.m_237113_(result == 1 ? "Nostalgia pack enabled." : "Nostalgia pack disabled."), false);
            }
            return result;
        }));
    }
}
