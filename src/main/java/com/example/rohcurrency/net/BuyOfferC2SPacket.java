/*
 * Carries an offer index and a requested quantity from client to server. encode writes them as two
 * var-ints and decode reads them back in the same order. handle performs the purchase on the
 * server thread and takes only the index and count from the message. It looks the offer up in the
 * sender's currently open EtherTraderMenu, clamps the count, and charges the wallet through
 * EtherWalletUtil.trySpend before any items are handed out, so a failed charge gives nothing.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.world.menu.EtherTraderMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** C->S: client asks to buy a given offer slot (index into the menu's offers) ×qty. */
public final class BuyOfferC2SPacket {
    private final int offerIndex;
    private final int qty;

    public BuyOfferC2SPacket(int offerIndex, int qty) {
        this.offerIndex = offerIndex;
        this.qty = qty;
    }

    public static void encode(BuyOfferC2SPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.offerIndex);
        buf.m_130130_(msg.qty);
    }

    public static BuyOfferC2SPacket decode(FriendlyByteBuf buf) {
        int idx = buf.m_130242_();
        int qty = buf.m_130242_();
        return new BuyOfferC2SPacket(idx, qty);
    }

    public static void handle(BuyOfferC2SPacket msg, Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            if (sp == null) return;

            if (!(sp.f_36096_ instanceof EtherTraderMenu menu)) return;

            int idx = msg.offerIndex;
            if (idx < 0 || idx >= menu.getOffers().size()) return;

            EtherTraderMenu.Offer offer = menu.getOffers().get(idx);
            int priceEach = offer.price();
            if (priceEach <= 0) return;

            ItemStack base = offer.stack();
            if (base.m_41619_()) return;

            // qty clamp: non-stackables 16, stackables 64
            boolean stackable = base.m_41741_() > 1;
            int cap = stackable ? 64 : 16;
            // Quantity is forced into 1..cap. For example, 0 or a negative value becomes 1, while
            // 100 becomes 64 on a stackable offer and 16 on a non-stackable one.
            int qty = Math.min(Math.max(1, msg.qty), cap);

            long totalPrice = (long) priceEach * qty;
            if (totalPrice <= 0L) return;

            // Spend via wallet util
            boolean ok = EtherWalletUtil.trySpend(sp, totalPrice);
            if (!ok) return;

            // Give items
            int perCount = Math.max(1, base.m_41613_());   // per 1 order
            int maxStack = Math.max(1, base.m_41741_());
            // An offer stack of 4 bought 20 times gives 80 items. With a max stack of 64, the loop
            // hands out 64 and then 16. Whenever the inventory's add call returns false, that
            // piece is dropped at the player.
            long totalCount = (long) perCount * qty;

            while (totalCount > 0L) {
                int giveCount = (int) Math.min(maxStack, totalCount);
                ItemStack give = base.m_41777_();
                give.m_41764_(giveCount);
                if (!sp.m_150109_().m_36054_(give)) {
                    sp.m_36176_(give, false);
                }
                totalCount -= giveCount;
            }

            // refresh UI
            sp.f_36096_.m_38946_();
        });
        ctx.setPacketHandled(true);
    }
}
