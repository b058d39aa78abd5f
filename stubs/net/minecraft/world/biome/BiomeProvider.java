// Stand-in for Minecraft 1.14.4's BiomeProvider: biomes in 256-block squares, each drawn from the seed.
package net.minecraft.world.biome;

import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;

public class BiomeProvider {
    private final long seed;
    private final List<Biome> biomes;

    public BiomeProvider(long seed, List<Biome> biomes) {
        this.seed = seed;
        this.biomes = biomes;
    }

    public Biome func_222364_a(BlockPos pos) {
        Random rand = new Random(seed ^ ((pos.func_177958_n() >> 8) * 341873128712L + (pos.func_177952_p() >> 8) * 132897987541L));
        return biomes.get(rand.nextInt(biomes.size()));
    }
}
