// Stand-in for Minecraft 1.14.4's SlabType.
package net.minecraft.state.properties;

public enum SlabType {
    BOTTOM, TOP, DOUBLE
}
