// Stand-in for Minecraft 1.14.4's Mirror.
package net.minecraft.util;

public enum Mirror {
    NONE
}
