// Stand-in for NetworkEvent.Context.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

public class NetworkEvent {
    public static class Context {
        private ServerPlayer sender;
        private boolean handled;
        public Context(ServerPlayer sender) { this.sender = sender; }
        public ServerPlayer getSender() { return sender; }
        /**
         * Runs now; Forge defers to the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) { this.handled = handled; }
    }
}
