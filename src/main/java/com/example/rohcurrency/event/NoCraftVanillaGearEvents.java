/*
 * Undoes server-side crafting of vanilla tools, weapons and armor. When a crafted item's registry
 * id is in the minecraft namespace and its path matches TOOL_WEAPON or ARMOR, the result is zeroed
 * and matching copies are removed from the cursor and then the inventory. Materials are handed
 * back by refundCost, which rebuilds the amount from the path alone, and giveOrDrop drops whatever
 * does not fit. The player is then shown a red action-bar message.
 */
package com.example.rohcurrency.event;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class NoCraftVanillaGearEvents {

    private NoCraftVanillaGearEvents() {}

    /**
     * For example, golden_pickaxe matches with groups golden and pickaxe, while chainmail_helmet
     * and turtle_helmet fall outside ARMOR and can still be crafted.
     */
    private static final Pattern TOOL_WEAPON = Pattern.compile("^(wooden|stone|iron|golden|diamond|netherite)_(sword|pickaxe|axe|shovel|hoe)$");
    private static final Pattern ARMOR = Pattern.compile("^(leather|iron|golden|diamond|netherite)_(helmet|chestplate|leggings|boots)$");

    private static ResourceLocation id(ItemStack st) {
        return BuiltInRegistries.f_257033_.m_7981_(st.m_41720_());
    }

    private static boolean isMinecraft(ItemStack out) {
        ResourceLocation key = id(out);
        return key != null && "minecraft".equals(key.m_135827_());
    }

    /**
     * Scans slots in order and returns the item of the first stack carrying the ItemTags.f_13168_
     * tag, so the refund follows what the player holds; otherwise it returns Items.f_42647_.
     */
    private static Item pickPlankFromPlayerOrFallback(Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack st = player.m_150109_().m_8020_(i);
            if (!st.m_41619_() && st.m_204117_(ItemTags.f_13168_)) {
                return st.m_41720_();
            }
        }
        return Items.f_42647_;
    }

    private static void giveOrDrop(Player player, ItemStack stack) {
        if (stack.m_41619_()) return;
        // If adding reports failure, whatever is left in stack is dropped at the player instead,
        // so the refund is never lost.
        boolean ok = player.m_150109_().m_36054_(stack);
        if (!ok) {
            player.m_36176_(stack, false);
        }
    }

    private static void refundCost(Player player, String path) {
        Matcher toolMatcher = TOOL_WEAPON.matcher(path);
        if (toolMatcher.matches()) {
            String mat = toolMatcher.group(1);
            String type = toolMatcher.group(2);
            int matCount, stickCount;
            // Counts depend only on the suffix; for example, stone_sword refunds 2 of
            // Items.f_42594_ and 1 of Items.f_42398_.
            switch (type) {
                case "sword":   matCount = 2; stickCount = 1; break;
                case "pickaxe": matCount = 3; stickCount = 2; break;
                case "axe":     matCount = 3; stickCount = 2; break;
                case "shovel":  matCount = 1; stickCount = 2; break;
                case "hoe":     matCount = 2; stickCount = 2; break;
                default: return;
            }
            Item matItem = switch (mat) {
                case "wooden"   -> pickPlankFromPlayerOrFallback(player);
                case "stone"    -> Items.f_42594_;
                case "iron"     -> Items.f_42416_;
                case "golden"   -> Items.f_42417_;
                case "diamond"  -> Items.f_42415_;
                case "netherite"-> Items.f_42418_;
                default -> null;
            };
            if (matItem != null) giveOrDrop(player, new ItemStack(matItem, matCount));
            if (stickCount > 0) giveOrDrop(player, new ItemStack(Items.f_42398_, stickCount));
            return;
        }
        Matcher armorMatcher = ARMOR.matcher(path);
        if (armorMatcher.matches()) {
            String mat = armorMatcher.group(1);
            String part = armorMatcher.group(2);
            // The count comes from the armor piece and the item from the material; for example,
            // diamond_leggings refunds 7 of Items.f_42415_.
            int matCount = switch (part) {
                case "helmet" -> 5;
                case "chestplate" -> 8;
                case "leggings" -> 7;
                case "boots" -> 4;
                default -> 0;
            };
            if (matCount <= 0) return;
            Item armorMat = switch (mat) {
                case "leather"   -> Items.f_42454_;
                case "iron"      -> Items.f_42416_;
                case "golden"    -> Items.f_42417_;
                case "diamond"   -> Items.f_42415_;
                case "netherite" -> Items.f_42418_;
                default -> null;
            };
            if (armorMat != null) {
                giveOrDrop(player, new ItemStack(armorMat, matCount));
            }
        }
    }

    @SubscribeEvent
    public static void onCraft(PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        // Returns on the client side, so removal and refund run once on the server.
        if (player.m_9236_().f_46443_) return;

        ItemStack out = event.getCrafting();
        if (out.m_41619_()) return;
        if (!isMinecraft(out)) return;

        ResourceLocation key = id(out);
        if (key == null) return;
        String path = key.m_135815_();
        boolean blocked = TOOL_WEAPON.matcher(path).matches() || ARMOR.matcher(path).matches();
        if (!blocked) return;

        // The copy is taken before zeroing, because the matching below needs the original item and
        // tags, and a count of zero would make out an empty stack.
        ItemStack outCopy = out.m_41777_();
        int removeCount = out.m_41613_();
        out.m_41764_(0);

        ItemStack carried = player.f_36096_.m_142621_();
        // A plain click puts the crafted stack itself on the cursor, so zeroing it above took it.
        if (carried == out) removeCount = 0;
        // A separate cursor stack of the same item and tags is reduced first, by at most
        // removeCount.
        if (!carried.m_41619_() && ItemStack.m_150942_(carried, outCopy)) {
            int rm = Math.min(removeCount, carried.m_41613_());
            carried.m_41774_(rm);
            removeCount -= rm;
        }

        // Any remaining count is taken from inventory slots in order, which covers results that
        // went straight into the inventory; the loop stops as soon as removeCount reaches zero.
        for (int i = 0; i < player.m_150109_().m_6643_() && removeCount > 0; i++) {
            ItemStack st = player.m_150109_().m_8020_(i);
            if (!st.m_41619_() && ItemStack.m_150942_(st, outCopy)) {
                int rm = Math.min(removeCount, st.m_41613_());
                st.m_41774_(rm);
                removeCount -= rm;
            }
        }

        // The refund happens after removal and depends only on the path, not on how many items
        // were actually found and removed.
        refundCost(player, path);

        // Sends the changed cursor and slots to the client, so its screen stops showing the
        // crafted item.
        player.f_36096_.m_38946_();
        player.m_5661_(Component.m_237115_("msg.rohcurrency.block_vanilla_gear_craft").m_130940_(ChatFormatting.RED), true);
    }
}
