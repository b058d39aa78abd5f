// Stand-in for Minecraft 1.14.4's BlockPos: an immutable block position with its offset and box helpers.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177971_a(Vec3i v) { return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
    public BlockPos func_177972_a(Direction d) { return func_177982_a(d.getXOffset(), d.getYOffset(), d.getZOffset()); }
    public BlockPos func_177984_a() { return func_177981_b(1); }
    public BlockPos func_177981_b(int n) { return func_177982_a(0, n, 0); }
    public BlockPos func_177977_b() { return func_177982_a(0, -1, 0); }
    public BlockPos func_177978_c() { return func_177964_d(1); }
    public BlockPos func_177964_d(int n) { return func_177982_a(0, 0, -n); }
    public BlockPos func_177968_d() { return func_177970_e(1); }
    public BlockPos func_177970_e(int n) { return func_177982_a(0, 0, n); }
    public BlockPos func_177976_e() { return func_177985_f(1); }
    public BlockPos func_177985_f(int n) { return func_177982_a(-n, 0, 0); }
    public BlockPos func_177974_f() { return func_177965_g(1); }
    public BlockPos func_177965_g(int n) { return func_177982_a(n, 0, 0); }

    /** Turns the position about the origin: CLOCKWISE_90 takes (x, z) to (-z, x). */
    public BlockPos func_190942_a(Rotation rotation) {
        int x = func_177958_n(), y = func_177956_o(), z = func_177952_p();
        switch (rotation) {
            case CLOCKWISE_90: return new BlockPos(-z, y, x);
            case CLOCKWISE_180: return new BlockPos(-x, y, -z);
            case COUNTERCLOCKWISE_90: return new BlockPos(z, y, -x);
            default: return this;
        }
    }

    public static Stream<BlockPos> func_218281_b(BlockPos a, BlockPos b) {
        return func_218278_a(a, b).stream();
    }

    /** Every position in the box spanned by the two corners, x fastest. */
    public static List<BlockPos> func_218278_a(BlockPos a, BlockPos b) {
        // This gives fresh positions in a list, while Minecraft lazily hands out one reused
        // mutable position.
        List<BlockPos> list = new ArrayList<>();
        for (int y = Math.min(a.func_177956_o(), b.func_177956_o()); y <= Math.max(a.func_177956_o(), b.func_177956_o()); y++) {
            for (int z = Math.min(a.func_177952_p(), b.func_177952_p()); z <= Math.max(a.func_177952_p(), b.func_177952_p()); z++) {
                for (int x = Math.min(a.func_177958_n(), b.func_177958_n()); x <= Math.max(a.func_177958_n(), b.func_177958_n()); x++) {
                    list.add(new BlockPos(x, y, z));
                }
            }
        }
        return list;
    }
}
