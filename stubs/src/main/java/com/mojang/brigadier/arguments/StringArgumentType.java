// Stand-in for Brigadier's StringArgumentType (com.mojang.brigadier.arguments.StringArgumentType): a single word, up to the next space.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // Reads to the next space and throws if the word is empty, whereas Brigadier's word()
        // stops at any character not allowed unquoted and accepts an empty word.
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String word = reader.getString().substring(start, reader.getCursor());
        if (word.isEmpty()) throw new CommandSyntaxException("Expected a word");
        return word;
    }
}
