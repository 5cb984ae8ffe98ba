// Stand-in for Minecraft's EntityArgument for players: a name, @a, @s or @p, resolved against the online players.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    private final boolean single;
    private EntityArgument(boolean single) { this.single = single; }

    public static EntityArgument m_91470_() { return new EntityArgument(false); }
    public static EntityArgument m_91466_() { return new EntityArgument(true); }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (single && word.equals("@a")) throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        return word;
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        String selector = ctx.getArgument(name, String.class);
        CommandSourceStack source = ctx.getSource();
        List<ServerPlayer> online = source.m_81377_().players;
        List<ServerPlayer> out = new ArrayList<>();
        switch (selector) {
            case "@a" -> out.addAll(online);
            case "@s" -> { if (source.getPlayer() != null) out.add(source.getPlayer()); }
            case "@p" -> { if (!online.isEmpty()) out.add(source.getPlayer() != null ? source.getPlayer() : online.get(0)); }
            default -> online.stream().filter(p -> p.m_36316_().getName().equals(selector)).forEach(out::add);
        }
        if (out.isEmpty()) throw new CommandSyntaxException("No player was found");
        return out;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        return m_91477_(ctx, name).iterator().next();
    }
}
