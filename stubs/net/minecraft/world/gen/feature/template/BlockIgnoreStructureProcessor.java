// Stand-in for Minecraft 1.14.4's BlockIgnoreStructureProcessor: leaves some blocks of a template unplaced.
package net.minecraft.world.gen.feature.template;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

/**
 * It is not a structure processor here; it only tells whether a block is left out.
 */
public class BlockIgnoreStructureProcessor {
    public static final BlockIgnoreStructureProcessor field_215204_a = new BlockIgnoreStructureProcessor(Blocks.field_185779_df);
    public static final BlockIgnoreStructureProcessor field_215206_c = new BlockIgnoreStructureProcessor(Blocks.field_150350_a, Blocks.field_185779_df);

    private final List<Block> ignored;

    public BlockIgnoreStructureProcessor(Block... ignored) {
        this.ignored = Arrays.asList(ignored);
    }

    public boolean ignores(Template.BlockInfo info) {
        return ignored.contains(info.field_186243_b.func_177230_c());
    }
}
