// Stand-in for Brigadier's com.mojang.brigadier.ParseResults: only what is called.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ParseResults<S> {
    private final StringReader reader;
    private final CommandContext<S> context;
    /**
     * Holds at most one error; Brigadier's ParseResults keeps a map of errors, one per node.
     */
    private final CommandSyntaxException exception;

    ParseResults(StringReader reader, CommandContext<S> context, CommandSyntaxException exception) {
        this.reader = reader;
        this.context = context;
        this.exception = exception;
    }

    public StringReader getReader() {
        return reader;
    }

    public CommandContext<S> getContext() {
        return context;
    }

    public CommandSyntaxException getException() {
        return exception;
    }
}
