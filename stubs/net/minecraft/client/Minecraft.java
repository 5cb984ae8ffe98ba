// Stand-in for Minecraft (the client).
package net.minecraft.client;

import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.*;
import net.minecraft.server.level.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public ServerPlayer serverPlayer;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void bind(ServerPlayer player) {
        serverPlayer = player;
        f_91074_ = new LocalPlayer(player.m_36316_());
        f_91080_ = null;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Screens always get a fixed 960 by 540, and the old screen is not told it was removed.
        if (screen != null) screen.m_6575_(this, 960, 540);
    }
}
