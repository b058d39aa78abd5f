// Stand-in for Minecraft 1.14.4's Feature: something placed while a chunk is decorated.
package net.minecraft.world.gen.feature;

import java.util.Random;
import java.util.function.Function;

import com.mojang.datafixers.Dynamic;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<C extends IFeatureConfig> extends ForgeRegistryEntry<Feature<?>> {
    /** The config reader is for saved worlds, which the stand-in does not read. */
    public Feature(Function<Dynamic<?>, ? extends C> configFactory) {
    }

    public abstract boolean place(IWorld world, ChunkGenerator<?> generator, Random rand, BlockPos pos, C config);
}
