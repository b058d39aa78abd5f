// Stand-in for Minecraft 1.14.4's DirectionalBlock: a block facing any of the six directions.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.properties.BlockStateProperties;

public class DirectionalBlock extends Block {
    public static final DirectionProperty field_176387_N = BlockStateProperties.FACING;

    protected DirectionalBlock(Block.Properties properties) {
        super(properties);
    }
}
