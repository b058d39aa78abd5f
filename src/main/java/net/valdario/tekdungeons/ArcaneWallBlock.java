/*
 * Provides a half-thick barrier block whose strength climbs or falls one step per scheduled tick,
 * under the control of ArcaneLockBlock.setLock. buildWall stacks growing strength-1 blocks up a
 * column and schedules each one. Each tick then adds one strength and reschedules itself
 * WALL_FADE_RATE ticks later, until MAX_WALL. removeWall flips a column to fading, and ticks then
 * lower its strength until a strength-1 block turns into air. The shape, the placement state and
 * the client particles all read the same facing, strength and growing properties.
 */
package net.valdario.tekdungeons;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ArcaneWallBlock extends DirectionalBlock
{
    /**
     * Timing example: a block from buildWall reaches MAX_WALL after 9 steps of 6 ticks, 54 game
     * ticks. A full-strength block marked fading becomes air on its tenth tick, 60 game ticks.
     */
    public static final int MAX_WALL = 10;
    public static final IntegerProperty WALL_STRENGTH = IntegerProperty.func_177719_a("wall_strength", 1, MAX_WALL);
    public static final BooleanProperty WALL_GROWING = BooleanProperty.func_177716_a("wall_growing");

    public static final int WALL_FADE_RATE = 6; // game ticks

    protected static final VoxelShape WALL_EAST_AABB = func_208617_a(0.0D, 0.0D, 0.0D, 8.0D, 16.0D, 16.0D);
    protected static final VoxelShape WALL_WEST_AABB = func_208617_a(8.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape WALL_SOUTH_AABB = func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 8.0D);
    protected static final VoxelShape WALL_NORTH_AABB = func_208617_a(0.0D, 0.0D, 8.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape BOTTOM_SHAPE = func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    protected static final VoxelShape TOP_SHAPE = func_208617_a(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);


    protected ArcaneWallBlock(Properties properties)
    {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176387_N, Direction.NORTH)
                .func_206870_a(WALL_STRENGTH, 1)
                .func_206870_a(WALL_GROWING, true));
    }

    /**
     * Each horizontal facing keeps the half of the cube away from that side; for example EAST
     * keeps x 0–8. UP keeps the lower half, and DOWN falls through to the upper half.
     */
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        switch(state.func_177229_b(field_176387_N)) {
            case NORTH:
                return WALL_NORTH_AABB;
            case SOUTH:
                return WALL_SOUTH_AABB;
            case WEST:
                return WALL_WEST_AABB;
            case EAST:
                return WALL_EAST_AABB;
            case UP:
                return BOTTOM_SHAPE;
            default:
                return TOP_SHAPE;
        }
    }

    /**
     * If the block behind, offset against the context's direction, is a wall already facing that
     * direction, the new block faces the other way. A hand-placed block starts at MAX_WALL and
     * growing with no tick queued, so it stays until removeWall marks it fading.
     */
    public BlockState func_196258_a(BlockItemUseContext context)
    {
        Direction direction = context.func_196000_l();
        BlockState neighborState = context.func_195991_k()
                .func_180495_p(context.func_195995_a().func_177972_a(direction.func_176734_d()));

        BlockState outState = neighborState.func_177230_c() == this && neighborState.func_177229_b(field_176387_N) == direction ?
                this.func_176223_P().func_206870_a(field_176387_N, direction.func_176734_d()) :
                this.func_176223_P().func_206870_a(field_176387_N, direction);

        outState = outState.func_206870_a(WALL_STRENGTH, MAX_WALL).func_206870_a(WALL_GROWING, true);
        return outState;
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176387_N, WALL_STRENGTH, WALL_GROWING);
    }

    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }

    public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return 1.0F;
    }


    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) { return true; }

    /**
     * Handle the arcane wall strength, either by growing the wall or removing the wall from fading.
     * A small wall block (1 strength) fading to zero will remove the block.
     */
    public void func_196267_b(BlockState state, World worldIn, BlockPos pos, Random random) {
        if (!state.func_196955_c(worldIn, pos)) {
            worldIn.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        } else {
            int curWallStrength = state.func_177229_b(WALL_STRENGTH);
            boolean wallGrowing = state.func_177229_b(WALL_GROWING);

            // While growing, each tick adds one and reschedules. At MAX_WALL nothing is queued,
            // which ends the chain; for example 9 becomes 10 and then stops.
            if (wallGrowing) {
                if (curWallStrength < MAX_WALL) {
                    worldIn.func_175656_a(pos, state.func_206870_a(WALL_STRENGTH, curWallStrength + 1));
                    worldIn.func_205220_G_().func_205360_a(pos, ModBlocks.arcaneWallBlock, WALL_FADE_RATE);
                }
            }
            else if (!wallGrowing) {
                // While fading, strength above 1 drops by one with another tick queued. At 1, the
                // block becomes air.
                if (curWallStrength > 1) {
                    worldIn.func_175656_a(pos, state.func_206870_a(WALL_STRENGTH, curWallStrength - 1));
                    worldIn.func_205220_G_().func_205360_a(pos, ModBlocks.arcaneWallBlock, WALL_FADE_RATE);
                }
                else {
                    // Only the block resting on a lock plays the finishing sound, so a tall column
                    // makes one sound rather than one per block.
                    if (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == ModBlocks.arcaneLockBlock) {
                        worldIn.func_184133_a(null, pos, ModSounds.arcaneWallOpenDone, SoundCategory.BLOCKS, 1.0F, 1.0F);
                    }
                    worldIn.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                }
            }
        }
    }

    /**
     * Emits a few particles; while the wall is fading at strength 2 or lower, emits a large burst around the block.
     */
    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        // The large burst runs only on the last two fade steps, at strengths 2 and 1.
        emitParticles(4, 1, pos, rand, worldIn);

        int curWallStrength = stateIn.func_177229_b(WALL_STRENGTH);
        boolean wallGrowing = stateIn.func_177229_b(WALL_GROWING);
        if (!wallGrowing && curWallStrength <= 2) {
            emitParticles(200, 10, pos, rand, worldIn);
        }
    }

    /**
     * Positions spread ±range around the block's corner in x and z, and up to one block up in y.
     * For example, range 10 spans pos.x-10 to pos.x+10. The x speed is 0–2 with a random sign, and
     * the y and z speeds lie within ±0.25.
     */
    public static void emitParticles(int count, int range, BlockPos pos, Random rand, World worldIn) {
        for (int i = 0; i < count; i++) {
            double x = pos.func_177958_n() + (rand.nextFloat() * range * 2) - range;
            double y = pos.func_177956_o() + rand.nextFloat();
            double z = pos.func_177952_p() + (rand.nextFloat() * range * 2) - range;
            double ySpeed = (rand.nextFloat() - 0.5) * 0.5; // up is positive.
            double zSpeed = (rand.nextFloat() - 0.5) * 0.5;
            int sign = rand.nextInt(2) * 2 - 1;
            double xSpeed = rand.nextFloat() * 2.0F * sign; // left/right
            worldIn.func_195594_a(ParticleTypes.field_197599_J, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }

    // Schedule a tick when the wall can no longer stay at its position.
    @Override
    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {

        // The queued tick takes the first branch of func_196267_b and turns the block into air.
        // The state is returned by the superclass unchanged.
        if (!stateIn.func_196955_c(worldIn, currentPos)) {
            worldIn.func_205220_G_().func_205360_a(currentPos, this, WALL_FADE_RATE);
        }
        return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }


    /**
     * Stacks at most 16 wall blocks starting at blockPos. Air, a fading wall or a wall below
     * MAX_WALL is overwritten with strength 1 and set growing. Anything else, including a growing
     * wall already at MAX_WALL, ends the column.
     */
    public static void buildWall(IWorld world, BlockPos blockPos, Direction facing) {
        // Example: above a lock at y 64, with air from 65 to 69 and stone at 70, five blocks are
        // placed and the stone ends the loop.
        int height = 16;
        while (height > 0) {
            // A fading wall at strength 7 is reset to 1 and starts growing again, while a growing
            // wall at MAX_WALL is left untouched.
            if (world.func_175623_d(blockPos) ||
                    world.func_180495_p(blockPos).func_177230_c() == ModBlocks.arcaneWallBlock && (world.func_180495_p(blockPos).func_177229_b(WALL_STRENGTH) < MAX_WALL
                            || !world.func_180495_p(blockPos).func_177229_b(WALL_GROWING))) {
                world.func_180501_a(blockPos, ModBlocks.arcaneWallBlock.func_176223_P()
                        .func_206870_a(field_176387_N, facing)
                        .func_206870_a(WALL_STRENGTH, 1)
                        .func_206870_a(WALL_GROWING, true), 2);
                // Each new block gets its own tick so that it begins growing.
                world.func_205220_G_().func_205360_a(blockPos, ModBlocks.arcaneWallBlock, WALL_FADE_RATE);
                blockPos = blockPos.func_177984_a();
                height--;
            } else {
                return;
            }
        }
    }

    /**
     * This climbs upward with no height limit while wall blocks continue, keeping each block's
     * strength but marking it fading and queuing a tick. A start position that is not a wall does
     * nothing.
     */
    public static void removeWall(IWorld world, BlockPos blockPos) {
        while (world.func_180495_p(blockPos).func_177230_c() == ModBlocks.arcaneWallBlock) {
            world.func_180501_a(blockPos, world.func_180495_p(blockPos).func_206870_a(WALL_GROWING, false), 2);
            world.func_205220_G_().func_205360_a(blockPos, ModBlocks.arcaneWallBlock, WALL_FADE_RATE);
            blockPos = blockPos.func_177984_a();
        }
    }
}
