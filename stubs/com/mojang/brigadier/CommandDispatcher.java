// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher: only what is called.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source, input, root);
        while (reader.canRead() || context.getNode().getCommand() == null) {
            CommandNode<S> node = context.getNode();
            if (node != root && reader.canRead()) {
                reader.skip();
            }
            // Takes the first usable child that reads its text and never goes back to try another
            // branch, whereas Brigadier parses every matching child and keeps the best result.
            for (CommandNode<S> child : node.getChildren()) {
                if (context.getNode() == node && child.canUse(source) && take(child, reader, context)) {
                    context.setNode(child);
                }
            }
            if (context.getNode() == node) {
                return new ParseResults<>(reader, context, new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command"));
            }
        }
        return new ParseResults<>(reader, context, null);
    }

    private boolean take(CommandNode<S> child, StringReader reader, CommandContext<S> context) {
        int start = reader.getCursor();
        try {
            Object value = null;
            if (child instanceof ArgumentCommandNode<S, ?> argument) {
                value = argument.getType().parse(reader);
            } else if (reader.getRemaining().startsWith(child.getName())) {
                reader.setCursor(start + child.getName().length());
            }
            if (reader.getCursor() > start && (!reader.canRead() || reader.peek() == ' ')) {
                if (value != null) {
                    context.putArgument(child.getName(), value);
                }
                return true;
            }
        } catch (CommandSyntaxException ignored) {
        }
        reader.setCursor(start);
        return false;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ParseResults<S> parse = parse(input, source);
        if (parse.getException() != null) {
            throw parse.getException();
        }
        return parse.getContext().getNode().getCommand().run(parse.getContext());
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        int start = input.lastIndexOf(' ') + 1;
        S source = parse.getContext().getSource();
        // Parses again only the text before the last space and suggests from where that parse
        // stopped; Brigadier works from the parse it is given and its cursor position.
        ParseResults<S> before = parse(input.substring(0, Math.max(0, start - 1)), source);
        List<Suggestions> found = new ArrayList<>();
        for (CommandNode<S> child : before.getContext().getNode().getChildren()) {
            SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
            String typed = builder.getRemaining();
            try {
                // If the text before the last space did not parse completely, no suggestions are
                // made.
                if (before.getReader().canRead() || !child.canUse(source)) {
                    continue;
                } else if (child instanceof ArgumentCommandNode<S, ?> argument) {
                    found.add(argument.getSuggestions().getSuggestions(before.getContext(), builder).join());
                } else if (child.getName().regionMatches(true, 0, typed, 0, typed.length())) {
                    found.add(builder.suggest(child.getName()).buildFuture().join());
                }
            } catch (CommandSyntaxException ignored) {
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(input, found));
    }
}
