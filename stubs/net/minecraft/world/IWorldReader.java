// Stand-in for Minecraft 1.14.4's IWorldReader.
package net.minecraft.world;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;

public interface IWorldReader extends IBlockReader {
    default boolean func_175623_d(BlockPos pos) {
        // Only plain air counts here, while Minecraft also counts cave and void air.
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    int getLight(BlockPos pos);
}
