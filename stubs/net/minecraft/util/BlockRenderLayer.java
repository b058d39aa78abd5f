// Stand-in for Minecraft 1.14.4's BlockRenderLayer.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID, CUTOUT_MIPPED, TRANSLUCENT
}
