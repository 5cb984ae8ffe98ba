/*
 * Registers two command trees on the given dispatcher: one spawns a trader entity at the caller's
 * position, and the other reads, changes and transfers a per-player Ether balance through
 * EtherWalletUtil. Each executes lambda reads its arguments from the command context and calls the
 * wallet helper or spawnTrader. It then sends feedback to the source and returns a count that
 * becomes the command's result. The whole ethertrader tree and the add, set and take branches
 * require permission level 2, while get and pay carry no requirement of their own.
 */
package com.example.rohcurrency.command;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.net.EtherWalletUtil;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import java.util.Collection;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class ModCommands {
    private ModCommands() {}

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // A bare ethertrader with no subcommand falls through to the last executes and behaves
        // exactly like ethertrader blacksmith.
        dispatcher.register(Commands.m_82127_("ethertrader")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82127_("blacksmith")
                .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.BLACKSMITH)))
            .then(Commands.m_82127_("chef")
                .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.CHEF)))
            .then(Commands.m_82127_("alchemist")
                .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.ALCHEMIST)))
            .then(Commands.m_82127_("herbalist")
                .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.HERBALIST)))
            .executes(ctx -> spawnTrader(ctx.getSource(), TraderKind.BLACKSMITH))
        );

        dispatcher.register(Commands.m_82127_("ether")
            .then(Commands.m_82127_("get")
                .executes(ctx -> {
                    CommandSourceStack src = ctx.getSource();
                    ServerPlayer self = src.m_81375_();
                    // Reads only the caller's own balance; this branch takes no target argument,
                    // so it cannot show another player's balance.
                    long balance = EtherWalletUtil.get(self);
                    // Passing false keeps this reply private to the caller, whereas the admin
                    // branches pass true so their feedback is also broadcast.
                    src.m_288197_(() -> Component.m_237113_("Ether: $ " + balance), false);
                    return 1;
                })
            )
            .then(Commands.m_82127_("add").requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                    .then(Commands.m_82129_("amount", LongArgumentType.longArg(0))
                        .executes(ctx -> {
                            // amount is bounded below by 0 through longArg(0), and Brigadier
                            // rejects a smaller value before this lambda ever runs.
                            Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
                            long amount = LongArgumentType.getLong(ctx, "amount");
                            // Each matched player is credited separately, and the return value is
                            // the target count, so a selector matching three players yields 3.
                            for (ServerPlayer p : targets) EtherWalletUtil.add(p, amount);
                            Component msg = Component.m_237113_("Added $ " + amount + " to " + targets.size() + " player(s).");
                            ctx.getSource().m_288197_(() -> msg, true);
                            return targets.size();
                        }))))
            .then(Commands.m_82127_("set").requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                    .then(Commands.m_82129_("amount", LongArgumentType.longArg(0))
                        .executes(ctx -> {
                            Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
                            long amount = LongArgumentType.getLong(ctx, "amount");
                            // Overwrites each target's balance with amount rather than adjusting
                            // it, so set 0 zeroes every matched wallet.
                            for (ServerPlayer p : targets) EtherWalletUtil.set(p, amount);
                            Component msg = Component.m_237113_("Set Ether to $ " + amount + " for " + targets.size() + " player(s).");
                            ctx.getSource().m_288197_(() -> msg, true);
                            return targets.size();
                        }))))
            .then(Commands.m_82127_("take").requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                    .then(Commands.m_82129_("amount", LongArgumentType.longArg(0))
                        .executes(ctx -> {
                            Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
                            long amount = LongArgumentType.getLong(ctx, "amount");
                            // ok counts only the players for whom trySpend returned true; a failed
                            // spend is skipped and does not stop the loop.
                            int ok = 0;
                            for (ServerPlayer p : targets) {
                                if (EtherWalletUtil.trySpend(p, amount)) ok++;
                            }
                            // For example, taking 50 from three players where one spend fails
                            // prints "Took $ 50 from 2/3 player(s)." and the command returns 2.
                            Component msg = Component.m_237113_("Took $ " + amount + " from " + ok + "/" + targets.size() + " player(s).");
                            ctx.getSource().m_288197_(() -> msg, true);
                            return ok;
                        }))))
            .then(Commands.m_82127_("pay")
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("amount", LongArgumentType.longArg(1))
                        .executes(ctx -> {
                            CommandSourceStack src = ctx.getSource();
                            ServerPlayer from = src.m_81375_();
                            ServerPlayer to   = EntityArgument.m_91474_(ctx, "target");
                            // amount here is at least 1 through longArg(1), so a payment of zero
                            // is refused before this point.
                            long amount = LongArgumentType.getLong(ctx, "amount");

                            // Compares UUIDs, and this check runs before any spend, so a
                            // self-payment is refused without debiting anything.
                            if (from.m_20148_().equals(to.m_20148_())) {
                                src.m_81352_(Component.m_237113_("You cannot pay yourself."));
                                return 0;
                            }
                            // The payer is debited first and the recipient is credited only after
                            // that succeeds, so a failed spend leaves both balances as they were
                            // and returns 0.
                            if (!EtherWalletUtil.trySpend(from, amount)) {
                                src.m_81352_(Component.m_237113_("Not enough Ether.").m_130940_(ChatFormatting.RED));
                                return 0;
                            }
                            EtherWalletUtil.add(to, amount);

                            // The payer gets private feedback, while the recipient receives a
                            // separate green chat message naming the payer.
                            src.m_288197_(() -> Component.m_237113_("Paid $ " + amount + " to " + to.m_36316_().getName() + "."), false);
                            to.m_213846_(Component.m_237113_("Received $ " + amount + " from " + from.m_36316_().getName() + ".").m_130940_(ChatFormatting.GREEN));
                            return 1;
                        })))));
    }

    /**
     * Private to this class and separate from the world.trade TraderKind used by the village
     * spawner; here it only selects the entity type and label in spawnTrader.
     */
    private enum TraderKind { BLACKSMITH, CHEF, ALCHEMIST, HERBALIST }

    /**
     * Creates the entity for kind, places it at the centre of the source's block and adds it to
     * the level. It then broadcasts feedback and returns 1, or returns 0 if creation gave null.
     */
    private static int spawnTrader(CommandSourceStack src, TraderKind kind) {
        ServerLevel level = src.m_81372_();
        // The source position is floored to a block; for example, (10.7, 64.0, -3.2) becomes block
        // (10, 64, -4), and the entity is later placed at (10.5, 64, -3.5).
        BlockPos pos = BlockPos.m_274446_(src.m_81371_());
        Entity entity;
        switch (kind) {
            case BLACKSMITH -> entity = ModEntities.BLACKSMITH_TRADER.get().m_20615_(level);
            case CHEF       -> entity = ModEntities.CHEF_TRADER.get().m_20615_(level);
            case ALCHEMIST  -> entity = ModEntities.ALCHEMIST_TRADER.get().m_20615_(level);
            case HERBALIST  -> entity = ModEntities.HERBALIST_TRADER.get().m_20615_(level);
            // The default branch keeps entity definitely assigned for the compiler, since all four
            // constants are already handled above.
            default         -> entity = null;
        }
        if (entity == null) return 0;
        // Adding 0.5 centres the entity on the block, and both yaw and pitch start at zero.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
        level.m_7967_(entity);
        String label;
        switch (kind) {
            case BLACKSMITH -> label = "Blacksmith Trader";
            case CHEF       -> label = "Chef Trader";
            case ALCHEMIST  -> label = "Alchemist Trader";
            case HERBALIST  -> label = "Herbalist Trader";
            default         -> label = "Trader";
        }
        src.m_288197_(() -> Component.m_237113_("Spawned " + label + "."), true);
        return 1;
    }
}
