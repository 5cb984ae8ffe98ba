package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.client.screen.EtherTraderScreen;
import com.example.rohcurrency.client.screen.TraderDialogueScreen;
import com.example.rohcurrency.net.BuyOfferC2SPacket;
import com.example.rohcurrency.net.EtherWalletUtil;
import com.example.rohcurrency.net.ModNetwork;
import com.example.rohcurrency.net.RequestOpenTraderMenuC2SPacket;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.menu.EtherTraderMenu;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class TraderTradeTest extends HostTest {
    private EtherTraderMenu openMenu(String kind) {
        ModNetwork.CHANNEL.sendToServer(new RequestOpenTraderMenuC2SPacket(spawn(kind).m_19879_()));
        return (EtherTraderMenu) alex.f_36096_;
    }

    @Test
    void rightClickTalkThenTradeAndBuy() {
        EtherTraderEntity trader = spawn("chef");
        alex.m_36157_(trader, InteractionHand.MAIN_HAND);
        assertInstanceOf(TraderDialogueScreen.class, screen());
        assertTrue(shown().contains("Chef Trader"));

        alex.m_7678_(9.5, 64, 0.5, 0, 0);
        press("Trade", 0);
        assertInstanceOf(TraderDialogueScreen.class, screen());

        alex.m_7678_(7.5, 64, 0.5, 0, 0);
        press("Trade", 0);
        assertInstanceOf(EtherTraderScreen.class, screen());
        List<EtherTraderMenu.Offer> offers = ((EtherTraderMenu) alex.f_36096_).getOffers();
        EtherTraderMenu.Offer first = offers.get(0);
        assertTrue(shown().contains("Ether: $ 0"));
        assertTrue(shown().contains(first.stack().m_41613_() + "x " + first.stack().m_41786_().getString() + "  $ " + first.price()));

        press("Buy", 0);
        assertEquals(0, count(alex, first.stack().m_41720_()));

        EtherWalletUtil.set(alex, 1000);
        press("+", 0);
        press("+", 0);
        press("Buy", 0);
        long balance = 1000 - 3L * first.price();
        assertEquals(balance, EtherWalletUtil.get(alex));
        assertEquals(3 * first.stack().m_41613_(), count(alex, first.stack().m_41720_()));
        assertTrue(shown().contains("Ether: $ " + balance));
    }

    @Test
    void buyingIsClampedPaidFirstAndOverflowIsDropped() {
        EtherTraderMenu menu = openMenu("blacksmith");
        menu.setOffers(List.of(new EtherTraderMenu.Offer(new ItemStack(Items.f_42383_), 10), new EtherTraderMenu.Offer(new ItemStack(Items.f_42406_, 16), 1)));
        EtherWalletUtil.set(alex, 159);
        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(0, 500));
        assertEquals(0, count(alex, Items.f_42383_));
        assertEquals(159, EtherWalletUtil.get(alex));

        EtherWalletUtil.set(alex, 1000);
        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(0, 500));
        assertEquals(16, count(alex, Items.f_42383_));
        assertEquals(840, EtherWalletUtil.get(alex));

        // 32 swords and 1 stack of bread leave 3 free slots for the 64 orders of 16 bread; the rest is dropped
        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(0, 16));
        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(1, 0));
        assertEquals(16, count(alex, Items.f_42406_));
        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(1, 100));
        assertEquals(256, count(alex, Items.f_42406_));
        List<ItemEntity> dropped = level.m_45976_(ItemEntity.class, new AABB(alex.m_20183_()).m_82400_(2));
        assertEquals(784, dropped.stream().mapToInt(e -> e.m_32055_().m_41613_()).sum());
        assertEquals(1000 - 320 - 1 - 64, EtherWalletUtil.get(alex));
    }

    @Test
    void sellSlotsTakeOnlySellableGoodsAndPayForThem() {
        EtherTraderMenu menu = openMenu("herbalist");
        alex.m_150109_().m_36054_(new ItemStack(Items.f_42405_, 10));
        alex.m_150109_().m_36054_(new ItemStack(Items.f_42398_, 1));
        // hotbar slots 0 and 1 come after the 7 sell slots and the 27 main inventory slots
        menu.m_7648_(alex, 34);
        menu.m_7648_(alex, 35);
        menu.m_38946_();
        assertEquals(10, menu.m_38853_(0).m_7993_().m_41613_());
        assertEquals(1, count(alex, Items.f_42398_));
        assertTrue(shown().contains("Sell value: $ 20"));

        press("Sell", 0);
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        assertEquals(20, EtherWalletUtil.get(alex));
        assertTrue(shown().contains("Ether: $ 20"));
    }
}
