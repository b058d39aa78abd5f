// Stand-in for Minecraft 1.14.4's Template: blocks read from a structure file, placed turned about their corner.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.state.IProperty;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class Template {
    private final List<BlockInfo> blocks = new ArrayList<>();
    private BlockPos size = BlockPos.field_177992_a;

    /** Minecraft's structure format: size, palette of states, blocks by palette index with optional nbt. */
    public void read(CompoundNBT nbt) {
        // Only size, palette and blocks are read; any entities a structure file holds are skipped,
        // where the game reads them and later places them.
        size = position(nbt.func_150295_c("size", 3));
        List<BlockState> palette = new ArrayList<>();
        for (INBT tag : nbt.func_150295_c("palette", 10)) {
            CompoundNBT entry = (CompoundNBT) tag;
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry.func_74779_i("Name")));
            BlockState state = (block == null ? Blocks.field_150350_a : block).func_176223_P();
            CompoundNBT properties = entry.getCompound("Properties");
            for (String name : properties.tags.keySet()) {
                IProperty<?> property = state.func_177230_c().func_176194_O().getProperty(name);
                state = property == null ? state : with(state, property, properties.func_74779_i(name));
            }
            palette.add(state);
        }
        for (INBT tag : nbt.func_150295_c("blocks", 10)) {
            CompoundNBT entry = (CompoundNBT) tag;
            blocks.add(new BlockInfo(position(entry.func_150295_c("pos", 3)), palette.get(entry.func_74762_e("state")),
                    entry.func_150297_b("nbt", 10) ? entry.getCompound("nbt") : null));
        }
    }

    private static BlockPos position(ListNBT list) {
        return list.size() == 3 ? new BlockPos(list.getInt(0), list.getInt(1), list.getInt(2)) : BlockPos.field_177992_a;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, IProperty<T> property, String value) {
        return property.parseValue(value).map(v -> state.func_206870_a(property, v)).orElse(state);
    }

    /** Sets the blocks the settings' processors keep; false for an empty template. */
    public boolean func_189962_a(IWorld world, BlockPos pos, PlacementSettings settings, int flags) {
        if (blocks.isEmpty()) {
            return false;
        }
        // Each block's nbt is not applied here, so placed tile entities get none of their saved
        // data, where the game loads that nbt into the tile entity it places.
        blocks.stream().filter(info -> !settings.ignores(info))
                .forEach(info -> world.func_180501_a(pos.func_177971_a(info.field_186242_a.func_190942_a(settings.getRotation())), info.field_186243_b, flags));
        return true;
    }

    public MutableBoundingBox func_215388_b(PlacementSettings settings, BlockPos pos) {
        BlockPos a = pos;
        BlockPos b = pos.func_177971_a(size.func_177982_a(-1, -1, -1).func_190942_a(settings.getRotation()));
        return new MutableBoundingBox(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()),
                Math.min(a.func_177952_p(), b.func_177952_p()), Math.max(a.func_177958_n(), b.func_177958_n()),
                Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
    }

    /** The template's blocks of one kind, at their world positions. */
    public List<BlockInfo> func_215381_a(BlockPos pos, PlacementSettings settings, Block block) {
        return blocks.stream().filter(info -> info.field_186243_b.func_177230_c() == block)
                .map(info -> new BlockInfo(pos.func_177971_a(info.field_186242_a.func_190942_a(settings.getRotation())), info.field_186243_b, info.field_186244_c))
                .collect(Collectors.toList());
    }

    public static class BlockInfo {
        public final BlockPos field_186242_a;
        public final BlockState field_186243_b;
        public final CompoundNBT field_186244_c;

        public BlockInfo(BlockPos pos, BlockState state, CompoundNBT nbt) {
            this.field_186242_a = pos;
            this.field_186243_b = state;
            this.field_186244_c = nbt;
        }
    }
}
