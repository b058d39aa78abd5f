// Stand-in for Minecraft 1.14.4's BlockItemUseContext: where a block item places its block.
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos pos;

    /** Into a clicked air block, else beside the clicked face. */
    public BlockItemUseContext(ItemUseContext context) {
        super(context.func_195991_k(), context.getPlayer(), context.func_195996_i(), new BlockRayTraceResult(context.func_195995_a(), context.func_196000_l()));
        this.pos = func_195991_k().func_175623_d(hit.pos) ? hit.pos : hit.pos.func_177972_a(hit.face);
    }

    public BlockPos func_195995_a() { return pos; }
}
