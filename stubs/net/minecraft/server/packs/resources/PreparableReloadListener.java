// Stand-in for Minecraft's PreparableReloadListener: reloaded by the host on every datapack (re)load.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void m_5540_(ResourceManager resourceManager);
}
