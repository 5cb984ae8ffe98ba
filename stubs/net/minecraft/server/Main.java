// Stand-in for Minecraft's dedicated server start: the world is ./world; each argument joins a player
// ("op:" first gives permission level 4); each line of standard input is a command, "Name: /cmd" for that
// player, "console: /cmd" for the console, or a bare "/cmd" for the first player.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class Main {
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(new File("world"));
        for (String arg : args) {
            boolean op = arg.startsWith("op:");
            server.join(op ? arg.substring(3) : arg, op ? 4 : 0);
            System.out.println("[Server] " + (op ? arg.substring(3) : arg) + " joined the game");
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            int colon = line.indexOf(": /");
            if (line.isEmpty()) continue;
            String name = colon > 0 ? line.substring(0, colon) : null;
            CommandSourceStack source = "console".equals(name) || server.players.isEmpty() ? server.console() : null;
            for (ServerPlayer p : server.players) {
                if (source == null && (name == null || p.m_36316_().getName().equals(name))) source = p.m_20203_();
            }
            if (source == null) System.out.println("[Server] No player named " + name);
            else server.runCommand(source, colon > 0 ? line.substring(colon + 2) : line);
        }
        server.save();
    }
}
