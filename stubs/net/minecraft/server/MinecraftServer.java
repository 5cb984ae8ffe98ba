// Stand-in for MinecraftServer: boots the mod, joins players, runs commands.
package net.minecraft.server;

import com.mojang.authlib.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.*;

public class MinecraftServer {
    private File worldDir;
    public ServerLevel overworld;
    public List<ServerPlayer> players = new ArrayList<>();
    private CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public MinecraftServer(File worldDir) {
        ModLoader.load();
        this.worldDir = worldDir;
        this.overworld = new ServerLevel(worldDir);
        reloadResources();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public void reloadResources() {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        ResourceManager resources = new ResourceManager(new File(worldDir, "datapacks"));
        for (PreparableReloadListener listener : event.listeners) listener.m_5540_(resources);
    }

    private File playerFile(GameProfile profile) { return new File(worldDir, "playerdata/" + profile.getId() + ".dat"); }

    public ServerPlayer join(String name, int permissionLevel) throws IOException {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        ServerPlayer player = new ServerPlayer(this, overworld, profile, permissionLevel);
        CompoundTag saved = NbtIo.m_128953_(playerFile(profile));
        if (saved != null) player.m_20258_(saved);
        else player.m_7678_(0.5, 64, 0.5, 0, 0);
        players.add(player);
        overworld.m_7967_(player);
        if (players.size() == 1) Minecraft.m_91087_().bind(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Unlike Forge, this posts no Clone or respawn event, and it always places the new player at
     * 0.5, 64, 0.5.
     */
    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(this, overworld, old.m_36316_(), old.permissionLevel);
        player.m_9015_(old, false);
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        old.m_146870_();
        players.set(players.indexOf(old), player);
        overworld.m_7967_(player);
        if (Minecraft.m_91087_().serverPlayer == old) Minecraft.m_91087_().serverPlayer = player;
        return player;
    }

    public CommandSourceStack console() { return new CommandSourceStack(this, null, 4); }

    public int runCommand(CommandSourceStack source, String command) {
        try {
            return commands.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    /**
     * Only advances game time and posts player tick events; no server or level tick events are
     * posted and no entities are updated.
     */
    public void tick() {
        overworld.tick();
        for (ServerPlayer player : List.copyOf(players)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    public void save() throws IOException {
        for (ServerPlayer player : players) NbtIo.m_128944_(player.m_20240_(new CompoundTag()), playerFile(player.m_36316_()));
        overworld.m_8895_().m_78151_();
    }
}
