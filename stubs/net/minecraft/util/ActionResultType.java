// Stand-in for Minecraft 1.14.4's ActionResultType.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, PASS, FAIL
}
