// Stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.commands.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public MinecraftServer server;
    public int permissionLevel;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, int permissionLevel) {
        super(level, profile);
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }

    public CommandSourceStack m_20203_() { return new CommandSourceStack(server, this, permissionLevel); }

    /**
     * keepEverything is ignored, and nothing beyond the PlayerPersisted tag is carried over.
     */
    public void m_9015_(ServerPlayer old, boolean keepEverything) {
        if (old.getPersistentData().m_128441_(PERSISTED_NBT_TAG))
            getPersistentData().m_128365_(PERSISTED_NBT_TAG, old.getPersistentData().m_128469_(PERSISTED_NBT_TAG));
    }
}
