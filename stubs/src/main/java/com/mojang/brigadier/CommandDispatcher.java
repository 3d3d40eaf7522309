// Stand-in for Brigadier's CommandDispatcher (com.mojang.brigadier.CommandDispatcher): registers, parses, runs and completes commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, null);

    /** Adds a top-level command; registering a name again merges into the command already there. */
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        return root.getChild(command.getLiteral());
    }

    /**
     * Matches the space-separated words of {@code input} node by node, as deep as they go. Nodes whose
     * requirement the source fails are skipped; literals are tried before arguments.
     */
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        List<ParseResults.ParsedNode<S>> nodes = new ArrayList<>();
        CommandNode<S> node = root;
        CommandSyntaxException error = null;
        while (node == root ? reader.canRead() : reader.canRead(2) && reader.peek() == ' ') {
            if (node != root) reader.skip();
            int start = reader.getCursor();
            CommandNode<S> next = null;
            Object value = null;
            for (CommandNode<S> child : sortedChildren(node)) {
                if (!child.canUse(source)) continue;
                reader.setCursor(start);
                try {
                    value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                    }
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    if (!child.isLiteral()) error = located(e.getMessage(), input, start);
                }
            }
            if (next == null) {
                reader.setCursor(start);
                break;
            }
            error = null;
            nodes.add(new ParseResults.ParsedNode<>(next, start, reader.getCursor(), value));
            node = next;
        }
        return new ParseResults<>(source, reader, nodes, error);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    /** Runs the command of the last parsed node when the whole line was parsed, else throws why not. */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        if (parse.getError() != null) throw parse.getError();
        List<ParseResults.ParsedNode<S>> nodes = parse.getNodes();
        Command<S> command = nodes.isEmpty() ? null : nodes.get(nodes.size() - 1).node().getCommand();
        if (reader.canRead() || command == null) {
            throw located("Unknown or incomplete command", reader.getString(), reader.getCursor());
        }
        return command.run(parse.getContext());
    }

    /**
     * Completions for the last word of the parsed input: the names of the literal children (that the
     * source may use) starting with it, and the suggestions of the argument children's providers.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        List<ParseResults.ParsedNode<S>> nodes = parse.getNodes();
        int count = nodes.size();
        if (count > 0 && nodes.get(count - 1).end() == input.length()) count--;
        CommandNode<S> parent = count == 0 ? root : nodes.get(count - 1).node();
        int start = count == 0 ? 0 : nodes.get(count - 1).end() + 1;
        if (input.indexOf(' ', start) >= 0) return CompletableFuture.completedFuture(Suggestions.empty());

        CommandContext<S> context = parse.context(count);
        List<Suggestion> found = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(context.getSource())) continue;
            try {
                found.addAll(child.listSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
            } catch (CommandSyntaxException e) {
                // An argument that cannot suggest here offers nothing.
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(found));
    }

    private static <S> List<CommandNode<S>> sortedChildren(CommandNode<S> node) {
        List<CommandNode<S>> children = new ArrayList<>(node.getChildren());
        children.sort(Comparator.comparing(child -> !child.isLiteral()));
        return children;
    }

    private static CommandSyntaxException located(String message, String input, int cursor) {
        return new CommandSyntaxException(message + " at position " + cursor + ": "
            + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]");
    }
}
