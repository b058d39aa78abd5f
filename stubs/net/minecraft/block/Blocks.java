// Stand-in for Minecraft 1.14.4's Blocks: the vanilla blocks the mod and the stand-in world use, registered under minecraft:.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Air is a plain Block here, so its shape is a full cube, unlike Minecraft's AirBlock, whose
     * shape is empty.
     */
    public static final Block field_150350_a = register("air", new Block(Block.Properties.func_200945_a(Material.AIR)));
    public static final Block STONE = register("stone", new Block(rock()));
    public static final Block field_150347_e = register("cobblestone", new Block(rock()));
    public static final Block field_150341_Y = register("mossy_cobblestone", new Block(rock()));
    public static final Block field_196660_k = register("coarse_dirt", new Block(rock()));
    public static final Block field_150351_n = register("gravel", new Block(rock()));
    public static final Block field_150353_l = register("lava", new Block(Block.Properties.func_200945_a(Material.LAVA)));
    public static final Block field_196553_aF = register("cobweb", new Block(Block.Properties.func_200945_a(Material.WEB)));
    public static final Block field_196696_di = register("stone_bricks", new Block(rock()));
    public static final Block field_196698_dj = register("mossy_stone_bricks", new Block(rock()));
    public static final Block field_196700_dk = register("cracked_stone_bricks", new Block(rock()));
    public static final Block field_150390_bg = register("stone_brick_stairs", new StairsBlock(rock()));
    /**
     * These wall blocks are plain blocks, with none of the connection properties of Minecraft's
     * WallBlock.
     */
    public static final Block field_222413_lB = register("stone_brick_wall", new Block(rock()));
    public static final Block field_150463_bK = register("cobblestone_wall", new Block(rock()));
    public static final Block field_196723_eg = register("mossy_cobblestone_wall", new Block(rock()));
    public static final Block field_196646_bz = register("cobblestone_slab", new SlabBlock(rock()));
    public static final Block field_222450_ln = register("mossy_cobblestone_slab", new SlabBlock(rock()));
    public static final Block field_150474_ac = register("spawner", new Block(rock()) {
        public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new MobSpawnerTileEntity(); }
    });
    public static final Block field_150486_ae = register("chest", new Block(rock()) {
        public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new ChestTileEntity(); }
    });
    /**
     * Hardness 1.5 here, so it can be mined; Minecraft gives the structure block hardness -1.
     */
    public static final Block field_185779_df = register("structure_block", new Block(rock()) {
        protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
            builder.func_206894_a(BlockStateProperties.STRUCTURE_BLOCK_MODE);
        }
    });

    private static Block.Properties rock() {
        return Block.Properties.func_200945_a(Material.field_151576_e).func_200943_b(1.5F);
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation(name)));
        return block;
    }
}
