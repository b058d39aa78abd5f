// Stand-in for Minecraft 1.14.4's MutableBoundingBox: an inclusive block box.
package net.minecraft.util.math;

public class MutableBoundingBox {
    public int minX, minY, minZ, maxX, maxY, maxZ;

    public MutableBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** The full-height box of one chunk. */
    public static MutableBoundingBox chunk(ChunkPos pos) {
        return new MutableBoundingBox(pos.func_180334_c(), 0, pos.func_180333_d(), pos.func_180332_e(), 255, pos.func_180330_f());
    }

    public boolean intersects(MutableBoundingBox b) {
        return maxX >= b.minX && minX <= b.maxX && maxZ >= b.minZ && minZ <= b.maxZ && maxY >= b.minY && minY <= b.maxY;
    }

    public boolean contains(Vec3i v) {
        return v.func_177958_n() >= minX && v.func_177958_n() <= maxX && v.func_177952_p() >= minZ && v.func_177952_p() <= maxZ
                && v.func_177956_o() >= minY && v.func_177956_o() <= maxY;
    }

    public void expandTo(MutableBoundingBox b) {
        minX = Math.min(minX, b.minX);
        minY = Math.min(minY, b.minY);
        minZ = Math.min(minZ, b.minZ);
        maxX = Math.max(maxX, b.maxX);
        maxY = Math.max(maxY, b.maxY);
        maxZ = Math.max(maxZ, b.maxZ);
    }
}
