// Stand-in for Minecraft 1.14.4's PlayerEntity: a player's inventory, facing and block actions, as the game runs them.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;

public class PlayerEntity extends LivingEntity {
    public static final int INVENTORY_SIZE = 36;

    public final List<ItemStack> inventory = new ArrayList<>();
    public Direction facing = Direction.NORTH;

    public PlayerEntity(World world) {
        super(null, world);
    }

    /** False when the inventory is full. */
    public boolean func_191521_c(ItemStack stack) {
        return inventory.size() < INVENTORY_SIZE && inventory.add(stack);
    }

    /** Right-click on a block face: the block's own action first, else the held item's use. */
    public ActionResultType rightClick(BlockPos pos, Direction face) {
        BlockState state = world.func_180495_p(pos);
        BlockRayTraceResult hit = new BlockRayTraceResult(pos, face);
        if (state.func_177230_c().func_220051_a(state, world, pos, this, Hand.MAIN_HAND, hit)) {
            return ActionResultType.SUCCESS;
        }
        ItemStack held = getHeldItem(Hand.MAIN_HAND);
        return held == null || held.isEmpty() ? ActionResultType.PASS : held.getItem().func_195939_a(new ItemUseContext(world, this, held, hit));
    }

    /** Mining a block: refused at hardness -1, else air takes its place and its drops land in the world. */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        if (state.func_177230_c().func_176195_g(state, world, pos) < 0) {
            return false;
        }
        world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        world.drops.addAll(state.func_177230_c().func_220076_a(state, new LootContext.Builder(world)));
        state.func_177230_c().func_220062_a(state, world, pos, getHeldItem(Hand.MAIN_HAND));
        return true;
    }
}
