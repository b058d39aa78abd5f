// Stand-in for Minecraft 1.14.4's StairsBlock: only its facing.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;

public class StairsBlock extends Block {
    public static final DirectionProperty field_176309_a = HorizontalBlock.field_185512_D;

    public StairsBlock(Block.Properties properties) {
        super(properties);
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Minecraft's stairs also have half, shape and waterlogged properties.
        builder.func_206894_a(field_176309_a);
    }
}
