// Stand-in for Minecraft 1.20.1's net.minecraft.commands.arguments.EntityArgument: only the single-player form the mod calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91466_() { // player
        return new EntityArgument();
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getPlayer
        return context.getArgument(name, EntitySelector.class).m_121163_(context.getSource());
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        // Minecraft parses full selectors with arguments and UUIDs; this stub takes one unquoted
        // word and keeps a leading @.
        boolean selector = reader.canRead() && reader.peek() == '@';
        if (selector) {
            reader.skip();
        }
        String text = reader.readUnquotedString();
        if (text.isEmpty()) {
            throw new CommandSyntaxException("Invalid name or UUID");
        }
        return new EntitySelector(selector ? "@" + text : text);
    }
}
