// Stand-in.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    public LocalPlayer(GameProfile profile) { super(null, profile); }
}
