// Stand-in for Brigadier's com.mojang.brigadier.context.CommandContext: only what is called.
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final Map<String, Object> arguments = new HashMap<>();
    private final S source;
    private CommandNode<S> node;

    /**
     * The input is dropped and the context is changed in place; Brigadier's keeps getInput() and
     * is built once by a builder.
     */
    public CommandContext(S source, String input, CommandNode<S> node) {
        this.source = source;
        this.node = node;
    }

    public S getSource() {
        return source;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        return clazz.cast(arguments.get(name));
    }

    public void putArgument(String name, Object value) {
        arguments.put(name, value);
    }

    public CommandNode<S> getNode() {
        return node;
    }

    public void setNode(CommandNode<S> node) {
        this.node = node;
    }
}
