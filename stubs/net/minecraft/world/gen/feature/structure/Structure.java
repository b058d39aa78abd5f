// Stand-in for Minecraft 1.14.4's Structure: a feature made of pieces laid out by a start.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;
import java.util.function.Function;

import com.mojang.datafixers.Dynamic;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;

public abstract class Structure<C extends IFeatureConfig> extends Feature<C> {
    public Structure(Function<Dynamic<?>, ? extends C> configFactory) {
        super(configFactory);
    }

    public abstract boolean func_202372_a(ChunkGenerator<?> generator, Random rand, int chunkX, int chunkZ);

    public abstract IStartFactory func_214557_a();

    public abstract String func_143025_a();

    /** How many chunks from its start chunk a structure may reach. */
    public abstract int func_202367_b();

    /** Places the pieces of every start within reach whose bounds touch pos's chunk. */
    public boolean place(IWorld world, ChunkGenerator<?> generator, Random rand, BlockPos pos, C config) {
        ChunkPos chunk = new ChunkPos(pos);
        MutableBoundingBox box = MutableBoundingBox.chunk(chunk);
        boolean placed = false;
        for (int x = chunk.field_77276_a - func_202367_b(); x <= chunk.field_77276_a + func_202367_b(); x++) {
            for (int z = chunk.field_77275_b - func_202367_b(); z <= chunk.field_77275_b + func_202367_b(); z++) {
                // Starts come from the generator's map here, where the game reads them from the
                // structure data kept with each chunk.
                StructureStart start = generator.getStructureStart(this, x, z);
                if (start != null && !start.getComponents().isEmpty() && start.getBoundingBox().intersects(box)) {
                    start.generateStructure(world, rand, box, chunk);
                    placed = true;
                }
            }
        }
        return placed;
    }

    public interface IStartFactory {
        StructureStart create(Structure<?> structure, int chunkX, int chunkZ, Biome biome, MutableBoundingBox box, int references, long seed);
    }
}
