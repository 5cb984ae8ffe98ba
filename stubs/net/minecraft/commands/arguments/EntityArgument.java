// Stand-in.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;

import net.minecraft.commands.*;
import net.minecraft.server.level.*;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() { return new EntityArgument(); }
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    @Override
    public String parse(String word) { return word; }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        String selector = ctx.getArgument(name, String.class);
        List<ServerPlayer> out = ctx.getSource().m_81377_().players.stream()
                .filter(p -> selector.equals("@a") || p.m_36316_().getName().equals(selector)).toList();
        if (out.isEmpty()) throw new CommandSyntaxException("No player was found");
        return out;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        return m_91477_(ctx, name).iterator().next();
    }
}
