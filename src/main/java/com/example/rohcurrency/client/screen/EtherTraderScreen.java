/*
 * Client view of EtherTraderMenu. It places one buy button per offer, a quantity stepper and a
 * sell button, and draws the offers, the synced Ether balance and the live value of the sell
 * slots. Apart from qty, the screen changes no state itself: the buy button sends the offer's
 * index with the current qty, and the sell button sends an empty request. The balance text changes
 * only when a new EtherSyncS2CPacket arrives.
 */
package com.example.rohcurrency.client.screen;

import com.example.rohcurrency.net.BuyOfferC2SPacket;
import com.example.rohcurrency.net.EtherSyncS2CPacket;
import com.example.rohcurrency.net.ModNetwork;
import com.example.rohcurrency.net.SellItemsC2SPacket;
import com.example.rohcurrency.world.menu.EtherTraderMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** Trade screen: offers with buy buttons, quantity, balance, sell slots and the inventory. */
public class EtherTraderScreen extends AbstractContainerScreen<EtherTraderMenu> {
    private static final int OFFER_X = 8;
    private static final int OFFER_Y = 24;
    /**
     * Offer row i sits at OFFER_Y + i * ROW_H, so the third offer (i = 2) is drawn at y 64.
     */
    private static final int ROW_H = 20;
    private static final int BUY_X = 170;
    /**
     * This is the ceiling the + button enforces on the client.
     */
    private static final int MAX_QTY = 64;

    // 구매 수량: 서버가 다시 1..16/64로 제한
    private int qty = 1;

    public EtherTraderScreen(EtherTraderMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Width and height come from the menu's constants, so the screen's layout matches the
        // menu's slot positions.
        this.f_97726_ = EtherTraderMenu.IMAGE_W;
        this.f_97727_ = EtherTraderMenu.IMAGE_H;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int l = this.f_97735_;
        int t = this.f_97736_;
        // Buy buttons are built from the offer list as it stands when the screen initialises. The
        // index each button sends is the offer's position in that list.
        List<EtherTraderMenu.Offer> offers = this.f_97732_.getOffers();
        for (int i = 0; i < offers.size(); i++) {
            // Each button needs its own copy of the index, because the lambda cannot capture the
            // changing loop variable i.
            int index = i;
            this.m_142416_(Button.m_253074_(Component.m_237115_("screen.rohcurrency.buy"),
                    b -> ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(index, qty)))
                    .m_252987_(l + BUY_X, t + OFFER_Y + i * ROW_H, 40, 18).m_253136_());
        }
        // The - and + buttons keep qty within 1..MAX_QTY. For example, 64 plus one stays 64, and 1
        // minus one stays 1.
        this.m_142416_(Button.m_253074_(Component.m_237113_("-"), b -> qty = Math.max(1, qty - 1))
                .m_252987_(l + 130, t + 4, 16, 14).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("+"), b -> qty = Math.min(MAX_QTY, qty + 1))
                .m_252987_(l + 194, t + 4, 16, 14).m_253136_());
        // The sell button sits 4 pixels right of the last sell slot, counting 18 pixels per slot
        // from SELL_X.
        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.rohcurrency.sell"),
                b -> ModNetwork.CHANNEL.sendToServer(new SellItemsC2SPacket()))
                .m_252987_(l + EtherTraderMenu.SELL_X + EtherTraderMenu.SELL_SLOTS * 18 + 4, t + EtherTraderMenu.SELL_Y - 1, 40, 18).m_253136_());
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // The background is a plain opaque grey rectangle covering exactly the image area.
        g.m_280509_(this.f_97735_, this.f_97736_, this.f_97735_ + this.f_97726_, this.f_97736_ + this.f_97727_, 0xFFC6C6C6);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280430_(this.f_96547_, this.f_96539_, OFFER_X, 6, 0x404040);
        g.m_280488_(this.f_96547_, "Qty: " + qty, 152, 7, 0x404040);
        // The balance comes from the last sync packet, not from the menu, so it can lag behind a
        // trade until the server's next sync arrives.
        g.m_280488_(this.f_96547_, "Ether: $ " + EtherSyncS2CPacket.getClientBalance(), EtherTraderMenu.PLAYER_X, 6, 0x404040);

        List<EtherTraderMenu.Offer> offers = this.f_97732_.getOffers();
        for (int i = 0; i < offers.size(); i++) {
            EtherTraderMenu.Offer offer = offers.get(i);
            int y = OFFER_Y + i * ROW_H;
            g.m_280480_(offer.stack(), OFFER_X, y);
            // Each row reads as count, name, then price, e.g. "4x Bread  $ 8".
            g.m_280488_(this.f_96547_, offer.stack().m_41613_() + "x " + offer.stack().m_41786_().getString() + "  $ " + offer.price(),
                    OFFER_X + 20, y + 5, 0x404040);
        }

        // 판매 슬롯에 놓인 아이템의 현재 판매 금액
        long value = 0L;
        // Menu slots 0 to SELL_SLOTS-1 are read as the sell slots, and their value is summed again
        // on every frame.
        for (int i = 0; i < EtherTraderMenu.SELL_SLOTS; i++) {
            value += EtherTraderMenu.sellValueOf(this.f_97732_.m_38853_(i).m_7993_());
        }
        g.m_280488_(this.f_96547_, "Sell value: $ " + value, EtherTraderMenu.SELL_X, EtherTraderMenu.SELL_Y - 12, 0x404040);
    }
}
