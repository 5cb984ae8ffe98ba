/*
 * Builds the mod's single SimpleChannel and registers five message types on it, plus a helper that
 * sends to one player. Client and server accept each other only if both report protocol "1", so
 * PROTOCOL should change whenever a message layout changes. Discriminators come from the ID
 * counter in call order, so both sides must register the same messages in the same order. Each
 * message is handled on the main thread through consumerMainThread.
 */
package com.example.rohcurrency.net;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private ModNetwork() {}

    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL =
            NetworkRegistry.ChannelBuilder.named(new ResourceLocation("rohcurrency", "main"))
                    .networkProtocolVersion(() -> PROTOCOL)
                    .clientAcceptedVersions(PROTOCOL::equals)
                    .serverAcceptedVersions(PROTOCOL::equals)
                    .simpleChannel();

    /**
     * This is the next free discriminator, and it reaches 5 after register(). The ids are 0
     * EtherSync, 1 OpenTraderDialogue, 2 BuyOffer, 3 SellItems and 4 RequestOpenTraderMenu.
     * Calling register() a second time would continue from 5.
     */
    private static int ID = 0;

    public static void register() {
        CHANNEL.messageBuilder(EtherSyncS2CPacket.class, ID++)
                .encoder(EtherSyncS2CPacket::encode)
                .decoder(EtherSyncS2CPacket::decode)
                .consumerMainThread(EtherSyncS2CPacket::handle)
                .add();

        CHANNEL.messageBuilder(OpenTraderDialogueS2CPacket.class, ID++)
                .encoder(OpenTraderDialogueS2CPacket::encode)
                .decoder(OpenTraderDialogueS2CPacket::decode)
                .consumerMainThread(OpenTraderDialogueS2CPacket::handle)
                .add();

        CHANNEL.messageBuilder(BuyOfferC2SPacket.class, ID++)
                .encoder(BuyOfferC2SPacket::encode)
                .decoder(BuyOfferC2SPacket::decode)
                .consumerMainThread(BuyOfferC2SPacket::handle)
                .add();

        CHANNEL.messageBuilder(SellItemsC2SPacket.class, ID++)
                .encoder(SellItemsC2SPacket::encode)
                .decoder(SellItemsC2SPacket::decode)
                .consumerMainThread(SellItemsC2SPacket::handle)
                .add();

        // request server to open the trader menu
        CHANNEL.messageBuilder(RequestOpenTraderMenuC2SPacket.class, ID++)
                .encoder(RequestOpenTraderMenuC2SPacket::encode)
                .decoder(RequestOpenTraderMenuC2SPacket::decode)
                .consumerMainThread(RequestOpenTraderMenuC2SPacket::handle)
                .add();
    }

    /**
     * msg must be an instance of one of the classes registered above, or the channel has no
     * encoder for it.
     */
    public static void sendToPlayer(ServerPlayer sp, Object msg) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp), msg);
    }
}
