/*
 * Asks the server to open the trading menu for a trader, identified by its entity id. handle looks
 * the id up in the sender's level and requires an EtherTraderEntity within 8 blocks. It then opens
 * the menu through NetworkHooks: the server-side EtherTraderMenu gets its kind and offers set
 * directly, and the same kind and offers are written into the opening buffer, where the registered
 * menu type builds the client-side menu from them.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class RequestOpenTraderMenuC2SPacket {
    private final int entityId;

    public RequestOpenTraderMenuC2SPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(RequestOpenTraderMenuC2SPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
    }

    public static RequestOpenTraderMenuC2SPacket decode(FriendlyByteBuf buf) {
        return new RequestOpenTraderMenuC2SPacket(buf.readInt());
    }

    public static void handle(RequestOpenTraderMenuC2SPacket msg, Supplier<NetworkEvent.Context> sup) {
        NetworkEvent.Context ctx = sup.get();
        ServerPlayer sp = ctx.getSender();
        // The sender is read before the work is queued. A message with no sending player is marked
        // handled and ignored.
        if (sp == null) { ctx.setPacketHandled(true); return; }

        ctx.enqueueWork(() -> {
            Entity e = sp.m_9236_().m_6815_(msg.entityId);
            if (!(e instanceof EtherTraderEntity trader)) return;
            // squared distance: within 8 blocks
            if (sp.m_20280_(trader) > 64D) return;

            TraderKind kind = trader.getTraderKind();
            ServerLevel sl = (ServerLevel) sp.m_9236_();
            // Offers are computed once and captured by both the menu factory and the buffer
            // writer, so the server and client menus start from the same list.
            List<EtherTraderMenu.Offer> offers = trader.getFixedOffers(sl);

            NetworkHooks.openScreen(sp, new SimpleMenuProvider(
                    (i, inv, p) -> {
                        EtherTraderMenu m = new EtherTraderMenu(i, inv);
                        m.setKind(kind);
                        m.setOffers(offers);
                        return m;
                    },
                    Component.m_237115_("screen.rohcurrency.trader")
            ), buf -> EtherTraderMenu.writeOpeningData(buf, kind, offers));
        });

        ctx.setPacketHandled(true);
    }
}
