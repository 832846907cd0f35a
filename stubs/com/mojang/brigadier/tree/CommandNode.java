// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode: only what is called.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final List<CommandNode<S>> children = new ArrayList<>();
    private final String name;
    private final Command<S> command;
    private final Predicate<S> requirement;

    public CommandNode(String name, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    public void addChild(CommandNode<S> node) {
        // Children with the same name are both kept; Brigadier merges a duplicate's children into
        // the existing node.
        children.add(node instanceof LiteralCommandNode ? 0 : children.size(), node); // literals first: they win
    }
}
