// Stand-in.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    /**
     * A single synchronous call replaces the real asynchronous, staged reload.
     */
    void m_5540_(ResourceManager resourceManager);
}
