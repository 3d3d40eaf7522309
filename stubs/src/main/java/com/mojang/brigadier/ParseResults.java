// Stand-in for Brigadier's ParseResults (com.mojang.brigadier.ParseResults): how far a typed line was parsed, and why it stopped.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParseResults<S> {
    /** One matched node with the span of input it read and the value it gave. */
    public record ParsedNode<S>(CommandNode<S> node, int start, int end, Object value) {
    }

    private final S source;
    private final StringReader reader;
    private final List<ParsedNode<S>> nodes;
    private final CommandSyntaxException error;

    ParseResults(S source, StringReader reader, List<ParsedNode<S>> nodes, CommandSyntaxException error) {
        this.source = source;
        this.reader = reader;
        this.nodes = List.copyOf(nodes);
        this.error = error;
    }

    /** The input, its cursor where parsing stopped. */
    public StringReader getReader() {
        return reader;
    }

    public List<ParsedNode<S>> getNodes() {
        return nodes;
    }

    /** The argument error that stopped parsing, or null. */
    public CommandSyntaxException getError() {
        return error;
    }

    public CommandContext<S> getContext() {
        return context(nodes.size());
    }

    CommandContext<S> context(int nodeCount) {
        Map<String, Object> arguments = new LinkedHashMap<>();
        for (ParsedNode<S> parsed : nodes.subList(0, nodeCount)) {
            if (!parsed.node().isLiteral()) arguments.put(parsed.node().getName(), parsed.value());
        }
        return new CommandContext<>(source, reader.getString(), arguments);
    }
}
