// Stand-in for Minecraft 1.14.4's SlabBlock: only its type.
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.SlabType;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> field_196505_a = BlockStateProperties.SLAB_TYPE;

    public SlabBlock(Block.Properties properties) {
        super(properties);
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Unlike Minecraft, no waterlogged property; only the slab type.
        builder.func_206894_a(field_196505_a);
    }
}
