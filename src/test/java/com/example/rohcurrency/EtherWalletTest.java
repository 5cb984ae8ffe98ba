/*
 * Exercises the Ether balance end to end. The first test runs the /ether subcommands as two
 * players with different join levels and checks each reply and the final balances. The second
 * checks that the balance survives a failed spend, a respawn, a save and a reload, and that the
 * client copy follows it.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.*;

import com.example.rohcurrency.net.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class EtherWalletTest extends HostTest {
    @Test
    void etherCommands() throws Exception {
        // Steve joins with 0 where Alex got 4 in boot; Steve's own add is expected to fail, while
        // Alex's add and set go through.
        ServerPlayer steve = server.join("Steve", 0);
        assertEquals(1, run(alex, "/ether get"));
        assertEquals("Ether: $ 0", last(alex));
        run(alex, "/ether add Steve 100");
        run(alex, "/ether set Alex 20");
        // Balances here are Steve 100 and Alex 20; only Steve holds the 50, so one of two players
        // pays, and Alex keeps 20.
        assertEquals(1, run(alex, "/ether take @a 50"));
        assertEquals("Took $ 50 from 1/2 player(s).", last(alex));

        // Steve goes from 50 to 20 and Alex from 20 to 50.
        assertEquals(1, run(steve, "/ether pay Alex 30"));
        assertEquals("Paid $ 30 to Alex.", last(steve));
        assertEquals("Received $ 30 from Steve.", last(alex));
        assertEquals(0, run(steve, "/ether pay Steve 5"));
        assertEquals("You cannot pay yourself.", last(steve));
        // 21 is one more than the 20 Steve has left.
        assertEquals(0, run(steve, "/ether pay Alex 21"));
        assertEquals("Not enough Ether.", last(steve));
        assertEquals(0, run(steve, "/ether add Steve 500"));
        assertEquals(50, EtherWalletUtil.get(alex));
        assertEquals(20, EtherWalletUtil.get(steve));
        // The console source has no player, so a subcommand needing one is expected to return 0.
        assertEquals(0, server.runCommand(server.console(), "/ether get"));
    }

    @Test
    void balanceStaysWithThePlayerAndReachesTheClient() throws Exception {
        // The add must push the new balance to the client at once.
        EtherWalletUtil.add(alex, 75);
        assertEquals(75, EtherSyncS2CPacket.getClientBalance());
        // A failed spend of 76 against 75 must leave all 75, as the check after respawn shows.
        assertFalse(EtherWalletUtil.trySpend(alex, 76));
        ServerPlayer reborn = server.respawn(alex);
        assertEquals(75, EtherWalletUtil.get(reborn));

        // The save comes before the extra 5, so the reloaded world must give 75, not 80, and
        // joining resets the client copy to that loaded value.
        server.save();
        EtherWalletUtil.add(reborn, 5);
        ServerPlayer loaded = new MinecraftServer(dir.toFile()).join("Alex", 4);
        assertEquals(75, EtherWalletUtil.get(loaded));
        assertEquals(75, EtherSyncS2CPacket.getClientBalance());
    }
}
