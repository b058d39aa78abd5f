// The host's start: loads the built mod jar the way Forge does, generates the chunks around one
// chunk of a stand-in world and prints what the mod registered and placed.
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.spawner.AbstractSpawner;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Example {
    /** Arguments: the mod jar, the world seed, the chunk's x and z. */
    public static void main(String[] args) throws Exception {
        // Every argument is optional and read by position, so a seed can only be given after a jar
        // path. With no arguments the run uses the jar under target, seed 0 and chunk 0 0. A seed
        // or coordinate that is not a number makes main throw NumberFormatException.
        Path jar = Paths.get(args.length > 0 ? args[0] : "target/tekdungeons-1.0.jar");
        long seed = args.length > 1 ? Long.parseLong(args[1]) : 0L;
        int chunkX = args.length > 2 ? Integer.parseInt(args[2]) : 0;
        int chunkZ = args.length > 3 ? Integer.parseInt(args[3]) : 0;

        // The loader's modId filters every listing below to the mod's own entries, and its
        // classLoader is handed to the template manager.
        ModLoader mod = ModLoader.load(jar, Dist.DEDICATED_SERVER);
        System.out.println("Loaded " + mod.modId + " from " + jar);
        // For each of these four registries, prints the entry type's simple name and the
        // comma-joined names in the mod's namespace; nothing after the colon means the mod
        // registered none there.
        for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.FEATURES)) {
            System.out.println(registry.getRegistrySuperType().getSimpleName() + ": " + registry.getValues().stream().map(IForgeRegistryEntry::getRegistryName)
                    .filter(name -> name.getNamespace().equals(mod.modId)).map(Object::toString).collect(Collectors.joining(", ")));
        }

        // False is the same flag that LoadedMod.world(client) passes as client, so this world is
        // the server side.
        World world = new World(false, seed);
        // Biomes are drawn from the whole biome registry, and templates are looked up through the
        // mod's class loader.
        ChunkGenerator<?> generator = new ChunkGenerator<>(world, new BiomeProvider(seed, new ArrayList<>(ForgeRegistries.BIOMES.getValues())),
                new TemplateManager(mod.classLoader), seed);
        generator.generate(chunkX, chunkZ, 2);
        // Tests every registered Structure, the mod's and any other, and anyMatch stops at the
        // first one with a start at the chosen chunk.
        boolean started = ForgeRegistries.FEATURES.getValues().stream()
                .anyMatch(f -> f instanceof Structure && generator.getStructureStart((Structure<?>) f, chunkX, chunkZ) != null);
        // Without a start the run ends here and prints no blocks or tile entities.
        if (!started) {
            System.out.println("No dungeon starts at chunk " + chunkX + " " + chunkZ + ".");
            return;
        }
        System.out.println("A dungeon starts at chunk " + chunkX + " " + chunkZ + ". After 60 ticks:");
        // The listings below show the world after these 60 ticks, not as it was first generated.
        world.tick(60);
        // Only blocks whose registry name is in the mod's namespace are printed, so stone and
        // other vanilla blocks are skipped.
        for (Map.Entry<BlockPos, BlockState> block : world.getBlocks().entrySet()) {
            if (block.getValue().func_177230_c().getRegistryName().getNamespace().equals(mod.modId)) {
                System.out.println("  " + block.getKey() + " " + block.getValue());
            }
        }
        // Of the tile entities, only spawners and chests are printed; every other kind is ignored.
        for (Map.Entry<BlockPos, TileEntity> tile : world.getTileEntities().entrySet()) {
            if (tile.getValue() instanceof MobSpawnerTileEntity) {
                AbstractSpawner spawner = ((MobSpawnerTileEntity) tile.getValue()).func_145881_a();
                // Collects the NBT "id" string of each spawn potential; when there are none the
                // bracketed list is left out, so the line shows just the spawner's entity id.
                List<String> mobs = spawner.potentials.stream().map(p -> p.func_185277_b().func_74779_i("id")).collect(Collectors.toList());
                // The key is an int the mod keeps in the tile's Forge persistent data under "key".
                System.out.println("  " + tile.getKey() + " spawner of " + spawner.getEntityId() + (mobs.isEmpty() ? "" : " " + mobs)
                        + " key " + tile.getValue().getTileData().func_74762_e("key"));
            } else if (tile.getValue() instanceof ChestTileEntity) {
                // A chest with no loot table set prints null here.
                System.out.println("  " + tile.getKey() + " chest with loot table " + ((ChestTileEntity) tile.getValue()).getLootTable());
            }
        }
    }
}
