// Stand-in for Minecraft 1.14.4's Heightmap: only its types.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type {
        MOTION_BLOCKING_NO_LEAVES
    }
}
