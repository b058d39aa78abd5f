// Stand-in for Minecraft 1.14.4's ItemUseContext: a player using an item on a block face.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * Unlike the game's context, holds no hand or exact hit point, only the aimed block and face.
 */
public class ItemUseContext {
    private final World world;
    private final PlayerEntity player;
    private final ItemStack stack;
    protected final BlockRayTraceResult hit;

    public ItemUseContext(World world, PlayerEntity player, ItemStack stack, BlockRayTraceResult hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public World func_195991_k() { return world; }
    public PlayerEntity getPlayer() { return player; }
    public ItemStack func_195996_i() { return stack; }
    public BlockPos func_195995_a() { return hit.pos; }
    public Direction func_196000_l() { return hit.face; }

    /** The horizontal direction the player looks in. */
    public Direction func_195992_f() { return player == null ? Direction.NORTH : player.facing; }
}
