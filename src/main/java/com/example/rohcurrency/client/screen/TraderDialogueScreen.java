/*
 * Two-button dialogue shown for a trader entity. It draws the trader's name and a greeting for its
 * kind. The trade button asks the server, by entity id, to open the trade menu; the leave button
 * just closes the screen. Both translation keys come from the lower-cased enum name, so CHEF gives
 * entity.rohcurrency.chef_trader and screen.rohcurrency.greeting.chef.
 */
package com.example.rohcurrency.client.screen;

import com.example.rohcurrency.net.ModNetwork;
import com.example.rohcurrency.net.RequestOpenTraderMenuC2SPacket;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Shown when a trader is right-clicked: a greeting for its kind, then trade or leave. */
public class TraderDialogueScreen extends Screen {
    private final int entityId;
    private final String kindKey;

    public TraderDialogueScreen(int entityId, TraderKind kind) {
        // Locale.ROOT keeps lower-casing independent of the user's locale, so the keys match the
        // language files.
        super(Component.m_237115_("entity.rohcurrency." + kind.name().toLowerCase(Locale.ROOT) + "_trader"));
        this.entityId = entityId;
        this.kindKey = kind.name().toLowerCase(Locale.ROOT);
    }

    /**
     * Opening this screen replaces whatever screen the client currently shows.
     */
    public static void open(int entityId, TraderKind kind) {
        Minecraft.m_91087_().m_91152_(new TraderDialogueScreen(entityId, kind));
    }

    @Override
    protected void m_7856_() {
        // Both buttons are centred as a pair: trade spans x-102 to x-2, leave spans x+2 to x+102,
        // and both sit 10 pixels below the middle of the screen.
        int x = this.f_96543_ / 2;
        int y = this.f_96544_ / 2;
        // The server checks distance and opens the menu; if the trader is too far nothing opens.
        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.rohcurrency.trade"),
                b -> ModNetwork.CHANNEL.sendToServer(new RequestOpenTraderMenuC2SPacket(entityId)))
                .m_252987_(x - 102, y + 10, 100, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.rohcurrency.leave"), b -> this.m_7379_())
                .m_252987_(x + 2, y + 10, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 40, 0xFFFFFF);
        g.m_280653_(this.f_96547_, Component.m_237115_("screen.rohcurrency.greeting." + kindKey), this.f_96543_ / 2, this.f_96544_ / 2 - 20, 0xE0E0E0);
        // The text is drawn first, so anything the superclass renders afterwards lands on top of
        // it.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }
}
