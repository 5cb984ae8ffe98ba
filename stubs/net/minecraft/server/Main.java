// Stand-in for the dedicated server start.
package net.minecraft.server;

import java.io.*;
import net.minecraft.server.level.*;

public class Main {
    /**
     * Unlike the real server, this only joins the players named in the arguments, runs stdin
     * commands, then saves.
     */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(new File("world"));
        for (String arg : args) {
            boolean op = arg.startsWith("op:");
            server.join(op ? arg.substring(3) : arg, op ? 4 : 0);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            int colon = line.indexOf(": /");
            for (ServerPlayer p : server.players) {
                if (colon < 0 || p.m_36316_().getName().equals(line.substring(0, colon))) {
                    server.runCommand(p.m_20203_(), colon < 0 ? line : line.substring(colon + 2));
                    break;
                }
            }
        }
        server.save();
    }
}
