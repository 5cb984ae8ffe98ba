// Stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;

import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;

public class CommandSourceStack {
    private MinecraftServer server;
    private ServerPlayer player;
    private int permission;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permission) { this.server = server; this.player = player; this.permission = permission; }

    public MinecraftServer m_81377_() { return server; }
    public boolean m_6761_(int level) { return permission >= level; }
    public ServerLevel m_81372_() { return server.overworld; }
    public Vec3 m_81371_() { return player != null ? player.m_20182_() : new Vec3(0, 64, 0); }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * broadcastToOps is ignored; the game also informs operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { send(message.get()); }

    public void m_81352_(Component message) {
        // Only an uncoloured MutableComponent turns red here; the game wraps every failure message
        // in red.
        send(message instanceof MutableComponent m && m.color == null ? m.m_130940_(ChatFormatting.RED) : message);
    }

    private void send(Component message) {
        if (player != null) player.m_213846_(message);
        else System.out.println("[Server] " + message);
    }
}
