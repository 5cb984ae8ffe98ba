// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
    private Component message;
    public boolean f_93623_ = true;

    protected AbstractWidget(Component message) { this.message = message; }
    public Component m_6035_() { return message; }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.texts.add(message.getString()); }
}
