// Stand-in for Brigadier's com.mojang.brigadier.builder.ArgumentBuilder: only what is called.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    Command<S> command;
    Predicate<S> requirement = s -> true;

    /**
     * Brigadier builds the child at then(); this stub waits until build(), so later edits to the
     * child still count.
     */
    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    <N extends CommandNode<S>> N withChildren(N node) {
        arguments.forEach(argument -> node.addChild(argument.build()));
        return node;
    }

    public abstract CommandNode<S> build();
}
