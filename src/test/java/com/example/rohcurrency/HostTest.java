/*
 * Shared fixture for the mod's tests. Each test boots a fresh server in its own temporary folder
 * with Alex joined. Helpers run commands as a player, read the newest chat line, count inventory
 * items, and find or spawn traders. Other helpers drive the current client screen by reading the
 * text it draws and pressing buttons by their label.
 */
package com.example.rohcurrency;

import com.example.rohcurrency.world.entity.EtherTraderEntity;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

abstract class HostTest {
    /**
     * JUnit gives each test its own folder, so saves from one test do not leak into another; the
     * wallet test reuses it to reload a save.
     */
    @TempDir Path dir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer alex;

    @BeforeEach
    void boot() throws Exception {
        server = new MinecraftServer(dir.toFile());
        level = server.overworld;
        alex = server.join("Alex", 4);
    }

    /**
     * Returns the result the server reports; the tests read 1 as success and 0 as failure.
     */
    int run(ServerPlayer p, String command) { return server.runCommand(p.m_20203_(), command); }

    /**
     * Text of the newest chat line; it throws if the player has no messages yet.
     */
    static String last(Player p) { return p.chat.get(p.chat.size() - 1).getString(); }

    /**
     * Sums stack sizes in inventory slots 0 to 35 only, so items on the cursor or in menu slots
     * are not counted.
     */
    static int count(Player p, Item item) {
        int n = 0;
        for (int i = 0; i < 36; i++) if (p.m_150109_().m_8020_(i).m_41720_() == item) n += p.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    /**
     * A box a million blocks out each way stands for the whole level.
     */
    List<EtherTraderEntity> traders() { return level.m_45976_(EtherTraderEntity.class, new AABB(-1e6, -1e6, -1e6, 1e6, 1e6, 1e6)); }

    /**
     * Treats the last trader in the query as the new one, so it relies on that list keeping spawn
     * order.
     */
    EtherTraderEntity spawn(String kind) {
        run(alex, "/ethertrader " + kind);
        return traders().get(traders().size() - 1);
    }

    static Screen screen() { return Minecraft.m_91087_().f_91080_; }

    /**
     * Renders the current screen into a fresh recording GuiGraphics, so each call shows the
     * screen's state at that moment.
     */
    static List<String> shown() {
        GuiGraphics g = new GuiGraphics();
        screen().m_88315_(g, 0, 0, 0);
        return g.texts;
    }

    /**
     * Presses the first widget whose label matches exactly; a matching widget that is not a Button
     * fails the cast.
     */
    static void press(String label) {
        for (AbstractWidget w : screen().m_6702_()) if (w.m_6035_().getString().equals(label)) { ((Button) w).m_5691_(); return; }
        throw new AssertionError("No button " + label);
    }
}
