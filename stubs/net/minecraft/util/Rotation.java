// Stand-in for Minecraft 1.14.4's Rotation: quarter turns about the vertical axis.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Rotation func_185830_a(Rotation other) { return values()[(ordinal() + other.ordinal()) % 4]; }

    public Direction func_185831_a(Direction d) {
        for (int i = 0; i < ordinal(); i++) {
            d = d.rotateY();
        }
        return d;
    }
}
