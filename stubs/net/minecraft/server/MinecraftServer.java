// Stand-in for Minecraft's server: boots the mod (once per JVM), loads the datapacks, registers the commands,
// then joins players, runs their commands and ticks; players and saved data are kept in the world folder.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
    private final File worldDir;
    public final ServerLevel overworld;
    public final List<ServerPlayer> players = new ArrayList<>();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public MinecraftServer(File worldDir) {
        ModLoader.load();
        this.worldDir = worldDir;
        this.overworld = new ServerLevel(worldDir);
        reloadResources();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    /** Datapacks: the classpath's data/ folders, then each pack in <world>/datapacks/. */
    public void reloadResources() {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        ResourceManager resources = new ResourceManager(new File(worldDir, "datapacks"));
        for (PreparableReloadListener listener : event.listeners) listener.m_5540_(resources);
    }

    private File playerFile(GameProfile profile) { return new File(worldDir, "playerdata/" + profile.getId() + ".dat"); }

    /** Joins a player (offline-mode id), loading what was saved of them; the first to join is the client's player. */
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

    /** After a death: a new player entity takes the old one's place, as the player list does. */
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

    /** Runs "/command" for the source; an error goes back to the source and gives 0. */
    public int runCommand(CommandSourceStack source, String command) {
        try {
            return commands.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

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
