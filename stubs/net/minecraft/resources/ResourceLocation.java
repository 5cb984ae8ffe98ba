// Stand-in.
package net.minecraft.resources;

public class ResourceLocation {
    private String namespace;
    private String path;

    public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }

    public ResourceLocation(String namespace, String path) {
        // Throws IllegalArgumentException where the real class throws its own
        // ResourceLocationException.
        if (!(namespace + ":" + path).matches("[a-z0-9_.-]*:[a-z0-9/._-]*")) throw new IllegalArgumentException(namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation m_135820_(String id) {
        try { return new ResourceLocation(id); } catch (IllegalArgumentException e) { return null; }
    }

    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
