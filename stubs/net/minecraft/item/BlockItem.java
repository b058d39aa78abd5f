// Stand-in for Minecraft 1.14.4's BlockItem: an item that places its block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ActionResultType;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    public Block getBlock() { return block; }

    /** Places the block as the game does: its state for placement, set, placed by the player, one item used up. */
    public ActionResultType func_195939_a(ItemUseContext context) {
        BlockItemUseContext placing = new BlockItemUseContext(context);
        if (!placing.func_195991_k().func_175623_d(placing.func_195995_a())) {
            return ActionResultType.FAIL;
        }
        BlockState state = block.func_196258_a(placing);
        placing.func_195991_k().func_180501_a(placing.func_195995_a(), state, 11);
        block.func_180633_a(placing.func_195991_k(), placing.func_195995_a(), state, placing.getPlayer(), placing.func_195996_i());
        placing.func_195996_i().func_190918_g(1);
        return ActionResultType.SUCCESS;
    }
}
