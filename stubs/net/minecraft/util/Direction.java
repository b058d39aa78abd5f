// Stand-in for Minecraft 1.14.4's Direction: the six block faces in index order.
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getXOffset() { return x; }
    public int getYOffset() { return y; }
    public int getZOffset() { return z; }

    public Direction func_176734_d() { return values()[ordinal() ^ 1]; }

    public static Direction func_82600_a(int index) { return values()[Math.abs(index % 6)]; }

    /** The next horizontal direction clockwise seen from above; up and down stay. */
    public Direction rotateY() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: return this;
        }
    }
}
