// Stand-in for NetworkHooks.openScreen.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        // Forge closes any open menu first and sends a packet; here the client menu is built
        // directly.
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.serverPlayer != player) return;
        AbstractContainerMenu clientMenu = menu.type.factory.create(id, mc.f_91074_.m_150109_(), buf);
        if (buf.isReadable()) throw new IllegalStateException("Opening data was not read whole");
        menu.clientMenu = clientMenu;
        mc.f_91074_.f_36096_ = clientMenu;
        mc.m_91152_(MenuScreens.create(clientMenu, mc.f_91074_.m_150109_(), provider.m_5446_()));
        menu.m_38946_();
    }
}
