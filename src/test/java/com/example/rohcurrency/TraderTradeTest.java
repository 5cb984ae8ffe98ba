/*
 * Drives trader menus through the client-to-server packets and the client screens. The first test
 * opens a trader by right-click and the dialogue's Trade button, then buys with the quantity
 * buttons. The second test sets offers on the server menu and checks how orders are clamped, paid
 * for and how overflow is dropped. The third test sells goods through the sell slots. openMenu
 * skips the dialogue and reads the menu back from Alex's open container.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.client.screen.*;
import com.example.rohcurrency.net.*;
import com.example.rohcurrency.world.menu.EtherTraderMenu;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class TraderTradeTest extends HostTest {
    /**
     * Sends the open request with the new trader's entity id, then returns whatever menu Alex now
     * has open.
     */
    private EtherTraderMenu openMenu(String kind) {
        ModNetwork.CHANNEL.sendToServer(new RequestOpenTraderMenuC2SPacket(spawn(kind).m_19879_()));
        return (EtherTraderMenu) alex.f_36096_;
    }

    /**
     * The quantity is sent unchanged, so any clamping must happen on the server.
     */
    private static void buy(int offer, int qty) { ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(offer, qty)); }

    @Test
    void rightClickTalkThenTradeAndBuy() {
        alex.m_36157_(spawn("chef"), InteractionHand.MAIN_HAND);
        assertTrue(shown().contains("Chef Trader"));
        // At x 9.5, Trade is expected to leave the dialogue open; at 7.5 it opens the trade
        // screen, so the reach limit lies between the two.
        alex.m_7678_(9.5, 64, 0.5, 0, 0);
        press("Trade");
        assertInstanceOf(TraderDialogueScreen.class, screen());

        alex.m_7678_(7.5, 64, 0.5, 0, 0);
        press("Trade");
        assertInstanceOf(EtherTraderScreen.class, screen());
        EtherTraderMenu.Offer first = ((EtherTraderMenu) alex.f_36096_).getOffers().get(0);
        ItemStack goods = first.stack();
        assertTrue(shown().contains("Ether: $ 0"));
        // A row reads the count, x, the name, two spaces, then $ and the price.
        assertTrue(shown().contains(goods.m_41613_() + "x " + goods.m_41786_().getString() + "  $ " + first.price()));
        EtherWalletUtil.set(alex, 1000);
        // The quantity starts at 1, so two presses make 3: the goods arrive as 3 times the stack
        // size, and the balance drops by 3 times the price.
        press("+");
        press("+");
        press("Buy");
        assertEquals(3 * goods.m_41613_(), count(alex, goods.m_41720_()));
        assertTrue(shown().contains("Ether: $ " + (1000 - 3 * first.price())));
    }

    @Test
    void buyingIsClampedPaidFirstAndOverflowIsDropped() {
        EtherTraderMenu menu = openMenu("blacksmith");
        // Offer 0 is one f_42383_ for 10; offer 1 is 16 f_42406_ for 1.
        menu.setOffers(List.of(new EtherTraderMenu.Offer(new ItemStack(Items.f_42383_), 10), new EtherTraderMenu.Offer(new ItemStack(Items.f_42406_, 16), 1)));
        EtherWalletUtil.set(alex, 159);
        // 500 is clamped to 16 orders costing 160, one more than the 159 held, so nothing is
        // bought or charged.
        buy(0, 500);
        assertEquals(159, EtherWalletUtil.get(alex));

        EtherWalletUtil.set(alex, 1000);
        // With 1000, the same order buys 16 for 160.
        buy(0, 500);
        assertEquals(16, count(alex, Items.f_42383_));
        // 32 swords and a stack of bread leave 3 free slots for 64 orders of 16 bread; the rest is dropped
        buy(0, 16);
        // A quantity of 0 is raised to 1 order: 16 of f_42406_ for 1.
        buy(1, 0);
        // 100 is lowered to 64 orders, or 1024 items for 64. The partial stack takes 48 and the 3
        // free slots take 192, so 16 + 48 + 192 = 256 stay and 1040 - 256 = 784 drop, yet all 64
        // orders are paid.
        buy(1, 100);
        assertEquals(256, count(alex, Items.f_42406_));
        // The dropped stacks are summed within a box grown 2 blocks each way around Alex's block.
        assertEquals(784, level.m_45976_(ItemEntity.class, new AABB(alex.m_20183_()).m_82400_(2)).stream().mapToInt(e -> e.m_32055_().m_41613_()).sum());
        // That is 615: 32 orders at 10, then 1, then 64 orders at 1.
        assertEquals(1000 - 320 - 1 - 64, EtherWalletUtil.get(alex));
    }

    @Test
    void sellSlotsTakeOnlySellableGoodsAndPayForThem() {
        // The herbalist's sell slots must take the 10 f_42405_ and refuse the single f_42398_.
        EtherTraderMenu menu = openMenu("herbalist");
        alex.m_150109_().m_36054_(new ItemStack(Items.f_42405_, 10));
        alex.m_150109_().m_36054_(new ItemStack(Items.f_42398_, 1));
        menu.m_7648_(alex, 34); // hotbar slots 0 and 1, after the 7 sell slots and 27 inventory slots
        menu.m_7648_(alex, 35);
        // Changes are broadcast before the screen is read.
        menu.m_38946_();
        assertEquals(1, count(alex, Items.f_42398_));
        // 10 items give $ 20, so 2 each.
        assertTrue(shown().contains("Sell value: $ 20"));

        press("Sell");
        // Selling empties the first sell slot and pays the 20.
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        assertTrue(shown().contains("Ether: $ 20"));
        // Five more go into a sell slot, and after the call on Alex all 5 are back in the
        // inventory, so unsold goods come back.
        alex.m_150109_().m_36054_(new ItemStack(Items.f_42405_, 5));
        menu.m_7648_(alex, 34);
        alex.m_6915_();
        assertEquals(5, count(alex, Items.f_42405_));
    }
}
