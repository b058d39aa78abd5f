// Stand-in for Minecraft 1.14.4's Block: a block type with its properties, states and plain default behaviour.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    private static final VoxelShape FULL_CUBE = func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    protected final StateContainer<Block, BlockState> field_176227_L;
    protected final float field_149782_v;
    private final Material material;
    private final SoundType soundType;
    private final int lightValue;
    private final boolean noDrops;
    private BlockState defaultState;

    public Block(Block.Properties properties) {
        this.material = properties.material;
        this.field_149782_v = properties.hardness;
        this.soundType = properties.soundType;
        this.lightValue = properties.lightValue;
        this.noDrops = properties.noDrops;
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        this.func_206840_a(builder);
        this.field_176227_L = builder.create(BlockState::new);
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    protected final void func_180632_j(BlockState state) { this.defaultState = state; }
    public final BlockState func_176223_P() { return defaultState; }
    public StateContainer<Block, BlockState> func_176194_O() { return field_176227_L; }
    public Item func_199767_j() { return Item.BLOCK_TO_ITEM.get(this); }
    public SoundType getSoundType(BlockState state) { return soundType; }

    public boolean isSolid(BlockState state) {
        return material.isSolid() && func_180664_k() == BlockRenderLayer.SOLID;
    }

    /** The tile entity a block of this state holds, or null. */
    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }
    /**
     * Always NORMAL here, whereas Minecraft asks the block's material for its push reaction.
     */
    public PushReaction func_149656_h(BlockState state) { return PushReaction.NORMAL; }
    public float func_176195_g(BlockState state, IBlockReader world, BlockPos pos) { return field_149782_v; }
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) { }

    /** A block drops itself unless its properties say it drops nothing. */
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // No loot table is read and the builder goes unused, unlike Minecraft, whose drops come
        // from the block's loot table.
        return noDrops || func_199767_j() == null ? Collections.emptyList() : Collections.singletonList(new ItemStack(func_199767_j()));
    }

    public boolean func_220051_a(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return false; }
    public void func_220062_a(BlockState state, World world, BlockPos pos, ItemStack stack) { }
    public int func_149750_m(BlockState state) { return lightValue; }
    /**
     * Decided by material alone here; Minecraft checks the block's shape and whether it holds a
     * fluid.
     */
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) { return !material.isSolid(); }
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }
    public boolean func_220081_d(BlockState state, IBlockReader world, BlockPos pos) { return material.isSolid(); }
    /**
     * Fixed at 0.2 here, while Minecraft gives 1.0 to blocks whose shape is not a full opaque
     * cube.
     */
    public float func_220080_a(BlockState state, IBlockReader world, BlockPos pos) { return 0.2F; }
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) { }
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return FULL_CUBE; }
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) { return true; }
    public void func_196267_b(BlockState state, World world, BlockPos pos, Random rand) { }

    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return state;
    }

    /**
     * Just the registry name here, where Minecraft wraps it as Block{name}.
     */
    public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        private final Material material;
        private float hardness;
        private SoundType soundType = SoundType.STONE;
        private int lightValue;
        private boolean noDrops;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties func_200945_a(Material material) { return new Properties(material); }

        /** Explosions are not modelled, so the resistance is not kept. */
        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        public Properties func_200943_b(float hardness) { return func_200948_a(hardness, hardness); }

        public Properties func_222380_e() {
            this.noDrops = true;
            return this;
        }

        public Properties func_200947_a(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties func_200951_a(int lightValue) {
            this.lightValue = lightValue;
            return this;
        }
    }
}
