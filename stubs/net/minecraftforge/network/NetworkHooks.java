// Stand-in for Forge's NetworkHooks.openScreen: builds the server menu, writes the opening data, and on the
// bound client builds the menu from that data through the menu type's factory and opens its registered screen.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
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
