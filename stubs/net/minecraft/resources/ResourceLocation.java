// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * An id without ':' throws here; Minecraft defaults the namespace to minecraft.
     */
    public ResourceLocation(String id) { this(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
