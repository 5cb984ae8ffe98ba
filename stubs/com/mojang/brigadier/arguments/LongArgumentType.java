// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class LongArgumentType implements ArgumentType<Long> {
    private long min;
    private LongArgumentType(long min) { this.min = min; }
    public static LongArgumentType longArg(long min) { return new LongArgumentType(min); }
    public static long getLong(CommandContext<?> context, String name) { return context.getArgument(name, Long.class); }

    @Override
    public Long parse(String word) throws CommandSyntaxException {
        long value;
        try { value = Long.parseLong(word); } catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid long '" + word + "'"); }
        if (value < min) throw new CommandSyntaxException("Long must not be less than " + min + ", found " + value);
        return value;
    }
}
