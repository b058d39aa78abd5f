// Stand-in for Minecraft 1.14.4's StructureMode.
package net.minecraft.state.properties;

public enum StructureMode {
    SAVE, LOAD, CORNER, DATA
}
