/*
 * Implements a keyed lock block that raises and lowers ArcaneWallBlock columns above the locks
 * around it. Its state holds a facing, a locked flag and a key index, and it is placed locked with
 * the index taken from the placing stack. ArcaneRuneItem unlocks it with a rune of the matching
 * index, and using an open lock takes that rune back and relocks it. Every change goes through
 * setLock, which writes the state first and then rebuilds or fades the walls above every lock
 * within two blocks.
 */
package net.valdario.tekdungeons;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ArcaneLockBlock extends Block
{
    public static final Integer MAX_KEY = 7;
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final BooleanProperty LOCKED = BlockStateProperties.field_208191_r;
    /**
     * The key index runs from 1 to MAX_KEY+1, so a state can hold 8. It must equal a rune's
     * CustomModelData value to unlock, and it is copied back onto every dropped or returned rune.
     */
    public static final IntegerProperty KEY_VALUE = IntegerProperty.func_177719_a("key_index", 1, MAX_KEY+1);


    protected ArcaneLockBlock(Properties properties)
    {
        super(properties);
        // The default state is locked, facing NORTH, with key index 1.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(LOCKED, true).func_206870_a(KEY_VALUE, 1));
    }

    /**
     * Facing is the opposite of the context's direction, and the key index comes from the stack
     * being placed. A new lock always starts locked.
     */
    public BlockState func_196258_a(BlockItemUseContext context)
    {
        int keyValue = ArcaneRuneItem.getKeyIndex(context.func_195996_i());
        // An untagged stack reads as 0, which is outside the property's 1-based range, so it falls
        // back to 1.
        if (keyValue <= 0) {
            keyValue = 1;
        }
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d())
                .func_206870_a(KEY_VALUE, keyValue)
                .func_206870_a(LOCKED, true);
    }

    public StateContainer<Block, BlockState> func_176194_O() {
        return super.func_176194_O();
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, LOCKED, KEY_VALUE);
    }

    public PushReaction func_149656_h(BlockState state)
    {
        return PushReaction.BLOCK;
    }

    /**
     * Block's hardness is set to -1 if an arcane wall sits above.
     */
    @Deprecated
    public float func_176195_g(BlockState blockState, IBlockReader worldIn, BlockPos pos) {
        if (worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == ModBlocks.arcaneWallBlock) {
            return -1.0f;
        }
        // With no wall above, the stored hardness applies, so the lock is breakable only once its
        // wall is gone.
        return this.field_149782_v;
    }

    /**
     * The state is already locked, but calling setLock again makes walls rise above this lock and
     * its neighbours as soon as it is placed.
     */
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        if (!worldIn.field_72995_K) {
            setLock(worldIn, pos, true);
        }
    }

    /**
     * Get a list of ItemStacks that this block would drop.
     */
    @Deprecated
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        // The loot builder is ignored, and exactly one lock item is returned. It carries the
        // state's key index, which func_196258_a reads back when the item is placed again.
        ItemStack itemStack = new ItemStack(state.func_177230_c().func_199767_j());
        ArcaneRuneItem.setKeyIndex(itemStack, state.func_177229_b(KEY_VALUE));
        List<ItemStack> list = Lists.newArrayList();
        list.add(itemStack);
        return list;
    }

    /**
     * An unlocked lock gives a rune with its key index to the player. It relocks only if the rune
     * fits in the inventory; with a full inventory it stays open and the call returns false.
     */
    public boolean func_220051_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit)
    {
        if (!worldIn.field_72995_K) {
            if (!worldIn.func_180495_p(pos).func_177229_b(LOCKED)) {
                ItemStack itemStack = new ItemStack(ModItems.arcaneRune);
                ArcaneRuneItem.setKeyIndex(itemStack, worldIn.func_180495_p(pos).func_177229_b(KEY_VALUE));
                if (player.func_191521_c(itemStack)) {
                    setLock(worldIn, pos, true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Breaking an open lock therefore also spills its rune at the block's coordinates, besides the
     * lock item.
     */
    public void func_220062_a(BlockState state, World worldIn, BlockPos pos, ItemStack stack)
    {
        super.func_220062_a(state, worldIn, pos, stack);
        if (!worldIn.field_72995_K)
        {
            if (!state.func_177229_b(LOCKED)) {
                ItemStack itemStack = new ItemStack(ModItems.arcaneRune);
                ArcaneRuneItem.setKeyIndex(itemStack, state.func_177229_b(KEY_VALUE));
                InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), itemStack);
            }
        }
    }

    public int func_149750_m(BlockState state) {
        return state.func_177229_b(LOCKED) ? 0 : super.func_149750_m(state);
    }

    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return false;
    }

    /**
     * This scans the box between corners two blocks out on either side of bp, which includes bp
     * itself. The stream is lazy, so each call reads the world again and sees the LOCKED value
     * setLock has just written.
     */
    private static Stream<BlockPos> getNearbyLocks(IWorld world, BlockPos bp) {
        return BlockPos.func_218281_b(bp.func_177985_f(2).func_177964_d(2), bp.func_177965_g(2).func_177970_e(2))
                .filter(pos -> world.func_180495_p(pos).func_177230_c() == ModBlocks.arcaneLockBlock);
    }

    /**
     * Example: with two locks side by side, unlocking one while the other stays locked still finds
     * a locked lock, so walls are rebuilt above both. Only when both are open does removeWall run.
     */
    public static void setLock(IWorld world, BlockPos blockPos, boolean locked) {
        BlockState blockState = world.func_180495_p(blockPos).func_206870_a(LOCKED, locked);
        world.func_180501_a(blockPos, blockState, 2);
        world.func_184133_a(null, blockPos, (locked) ? ModSounds.arcaneWallClose : ModSounds.arcaneWallOpen, SoundCategory.BLOCKS, 1.0F, 1.0F);

        // If any nearby lock is locked, then build the wall, otherwise remove the wall.
        if (getNearbyLocks(world, blockPos).filter(bp -> world.func_180495_p(bp).func_177229_b(LOCKED)).findAny().isPresent()) {
            // Each wall starts above its own lock and takes that lock's FACING.
            getNearbyLocks(world, blockPos).forEach(lockPos -> ArcaneWallBlock.buildWall(world, lockPos.func_177984_a(), world.func_180495_p(lockPos).func_177229_b(FACING)));
        } else {
            getNearbyLocks(world, blockPos).forEach(removePos -> ArcaneWallBlock.removeWall(world, removePos.func_177984_a()));
        }
    }

    @OnlyIn(Dist.CLIENT)
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return 1.0F;
    }


    /**
     * Roughly one call in 46, and only while locked under a wall, a drone plays at the block's
     * centre 1.5 blocks up. Its volume is 0.5–1.1 and its pitch 0.8–1.2.
     */
    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        if (rand.nextInt(46) == 0 && stateIn.func_177229_b(LOCKED) && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == ModBlocks.arcaneWallBlock) {
            worldIn.func_184134_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.5D, pos.func_177952_p() + 0.5D, ModSounds.arcaneWallDrone, SoundCategory.BLOCKS, 0.5F + rand.nextFloat() * 0.6F, rand.nextFloat() * 0.4F + 0.8F, false);
        }
    }
}
