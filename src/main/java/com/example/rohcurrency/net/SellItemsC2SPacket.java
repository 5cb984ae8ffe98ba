/*
 * A message with no payload that asks the server to sell what sits in the open trader menu's first
 * SELL_SLOTS slots. handle goes over those slots twice. The first pass adds up
 * EtherTraderMenu.sellValueOf for each non-empty stack and stops if the total is not positive. The
 * second pass empties only the slots whose stack has a positive value, leaving unsellable items in
 * place, and then credits the total through EtherWalletUtil.add.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.world.menu.EtherTraderMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** C->S: "Sell all sellable items in the first 7 slots of the trader menu" */
public final class SellItemsC2SPacket {

    public static void encode(SellItemsC2SPacket msg, FriendlyByteBuf buf) { /* no payload */ }
    public static SellItemsC2SPacket decode(FriendlyByteBuf buf) { return new SellItemsC2SPacket(); }

    public static void handle(SellItemsC2SPacket msg, Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            if (sp == null) return;

            if (!(sp.f_36096_ instanceof EtherTraderMenu menu)) return;

            long total = 0L;
            for (int i = 0; i < EtherTraderMenu.SELL_SLOTS; i++) {
                Slot s = menu.m_38853_(i);
                if (s == null) continue;
                ItemStack st = s.m_7993_();
                if (!st.m_41619_()) {
                    long v = EtherTraderMenu.sellValueOf(st);
                    if (v > 0L) total += v;
                }
            }
            if (total <= 0L) return;

            // wipe sellable items
            for (int i = 0; i < EtherTraderMenu.SELL_SLOTS; i++) {
                Slot s = menu.m_38853_(i);
                if (s == null) continue;
                ItemStack st = s.m_7993_();
                if (!st.m_41619_()) {
                    long v = EtherTraderMenu.sellValueOf(st);
                    if (v > 0L) {
                        // The slot is set to the empty stack and then marked changed, so the
                        // container behind it is notified of the removal.
                        s.m_5852_(ItemStack.f_41583_);
                        s.m_6654_();
                    }
                }
            }

            // add wallet
            EtherWalletUtil.add(sp, total);

            // Broadcasting afterwards sends the emptied slots to the client.
            menu.m_38946_();
        });
        ctx.setPacketHandled(true);
    }
}
