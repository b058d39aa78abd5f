// Stand-in for Minecraft 1.14.4's ChunkGenerator: stone terrain below sea level, structure starts, then each chunk's decoration.
package net.minecraft.world.gen;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;

/** C stands for the generator's settings, which the stand-in has none of. */
public class ChunkGenerator<C> {
    public static final int SEA_LEVEL = 63;

    private final World world;
    private final BiomeProvider biomeProvider;
    private final TemplateManager templates;
    private final long seed;
    private final Map<List<Object>, StructureStart> starts = new HashMap<>();
    private final Set<ChunkPos> decorated = new HashSet<>();

    public ChunkGenerator(World world, BiomeProvider biomeProvider, TemplateManager templates, long seed) {
        this.world = world;
        this.biomeProvider = biomeProvider;
        this.templates = templates;
        this.seed = seed;
        // Terrain here is flat stone from y 1 to 62, with air at y 0 and from sea level up, where
        // the game's generator shapes its terrain from noise and the biomes.
        world.terrain = pos -> (pos.func_177956_o() > 0 && pos.func_177956_o() < SEA_LEVEL ? Blocks.STONE : Blocks.field_150350_a).func_176223_P();
    }

    public BiomeProvider func_202090_b() { return biomeProvider; }

    public boolean func_202094_a(Biome biome, Structure<?> structure) { return biome.hasStructure(structure); }

    public StructureStart getStructureStart(Structure<?> structure, int chunkX, int chunkZ) {
        return starts.get(Arrays.asList(structure, chunkX, chunkZ));
    }

    /**
     * Generates the chunks within radius of a chunk: first the structure starts of every chunk
     * near enough to reach into them, then each chunk's decoration, once.
     */
    public void generate(int chunkX, int chunkZ, int radius) {
        int reach = radius + 8;
        for (int x = chunkX - reach; x <= chunkX + reach; x++) {
            for (int z = chunkZ - reach; z <= chunkZ + reach; z++) {
                createStarts(x, z);
            }
        }
        for (int x = chunkX - radius; x <= chunkX + radius; x++) {
            for (int z = chunkZ - radius; z <= chunkZ + radius; z++) {
                decorate(new ChunkPos(x, z));
            }
        }
    }

    private void createStarts(int chunkX, int chunkZ) {
        Biome biome = biomeProvider.func_222364_a(new BlockPos((chunkX << 4) + 8, 0, (chunkZ << 4) + 8));
        for (Structure<?> structure : biome.getStructures()) {
            List<Object> key = Arrays.asList(structure, chunkX, chunkZ);
            if (!starts.containsKey(key) && structure.func_202372_a(this, chunkRandom(seed, chunkX, chunkZ), chunkX, chunkZ)) {
                StructureStart start = structure.func_214557_a().create(structure, chunkX, chunkZ, biome,
                        MutableBoundingBox.chunk(new ChunkPos(chunkX, chunkZ)), 0, seed);
                start.func_214625_a(this, templates, chunkX, chunkZ, biome);
                starts.put(key, start);
            }
        }
    }

    private void decorate(ChunkPos chunk) {
        if (decorated.add(chunk)) {
            BlockPos corner = new BlockPos(chunk.func_180334_c(), 0, chunk.func_180333_d());
            Biome biome = biomeProvider.func_222364_a(corner.func_177982_a(8, 0, 8));
            Random rand = chunkRandom(seed, chunk.field_77276_a, chunk.field_77275_b);
            for (GenerationStage.Decoration stage : GenerationStage.Decoration.values()) {
                // One Random serves every feature of the chunk in turn, unlike the game, which
                // reseeds the random for each feature from the world seed, the feature's index and
                // the stage, so the spots drawn here differ from the game's.
                biome.getFeatures(stage).forEach(feature -> feature.place(world, this, rand, corner));
            }
        }
    }

    /** A random seeded from the world seed and a chunk. */
    public static Random chunkRandom(long seed, int chunkX, int chunkZ) {
        return new Random(seed + chunkX * 341873128712L + chunkZ * 132897987541L);
    }
}
