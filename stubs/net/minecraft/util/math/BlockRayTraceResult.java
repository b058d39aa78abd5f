// Stand-in for Minecraft 1.14.4's BlockRayTraceResult: the block and face a player aims at.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult {
    public final BlockPos pos;
    public final Direction face;

    public BlockRayTraceResult(BlockPos pos, Direction face) {
        this.pos = pos;
        this.face = face;
    }
}
