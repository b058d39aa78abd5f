/*
 * Checks where the mod's dungeon structure may start, how its tier follows chunk position, what
 * each tier's layout holds, and that its pieces save, load and place consistently. Each test
 * builds a ChunkGenerator over a world seeded 42 with either every registered biome or the ones
 * passed in, all sharing one TemplateManager that reads templates through the loaded mod's class
 * loader. Starts come either from running the generator over a chunk area or straight from the
 * structure's start factory at chunk 11, 22, followed by its setup call.
 */
package net.valdario.tekdungeons.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraftforge.registries.ForgeRegistries;
import net.valdario.tekdungeons.ArcaneLockBlock;
import net.valdario.tekdungeons.LoadedMod;
import net.valdario.tekdungeons.ModBlocks;

class DungeonGenerationTest {
    private static final DungeonStructure DUNGEON = DungeonGenerator.dungeonStructure;
    private static final TemplateManager TEMPLATES = new TemplateManager(LoadedMod.MOD.classLoader);

    private static ChunkGenerator<?> generator(World world, Biome... biomes) {
        // With no biomes given, every registered biome is offered; a single new Biome gives a
        // provider whose only biome lacks the dungeon.
        List<Biome> present = biomes.length > 0 ? Arrays.asList(biomes) : new ArrayList<>(ForgeRegistries.BIOMES.getValues());
        return new ChunkGenerator<>(world, new BiomeProvider(42L, present), TEMPLATES, 42L);
    }

    @Test
    void dungeonIsRegisteredAndAddedToEveryBiomePresent() {
        assertSame(DUNGEON, ForgeRegistries.FEATURES.getValue(new ResourceLocation(LoadedMod.MOD.modId, "tekdungeon_structure")));
        for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
            // Each registered biome must both list the structure and carry it among its
            // underground structure features.
            assertTrue(biome.hasStructure(DUNGEON));
            assertTrue(biome.getFeatures(GenerationStage.Decoration.UNDERGROUND_STRUCTURES).stream().anyMatch(f -> f.getFeature() == DUNGEON));
        }
    }

    @Test
    void dungeonHasOneLockedKeyedWingPerTierAroundAHeartWithSpawnerAndChest() {
        // Each pair is a start chunk whose tier is its index + 1: 0,0 is tier 1, 11,22 tier 2,
        // 22,0 tier 3, 11,0 tier 4.
        int[][] chunksOfTiers = { { 0, 0 }, { 11, 22 }, { 22, 0 }, { 11, 0 } };
        for (int tier = 1; tier <= 4; tier++) {
            World world = new World(false, 42L);
            generator(world).generate(chunksOfTiers[tier - 1][0], chunksOfTiers[tier - 1][1], 1);
            List<BlockState> locks = world.getBlocks().values().stream().filter(s -> s.func_177230_c() == ModBlocks.arcaneLockBlock).collect(Collectors.toList());
            // Every tier has four locks; as many are locked as the tier number, and a lock is
            // locked exactly when a wall block sits above it.
            assertEquals(4, locks.size());
            Set<Integer> lockedKeys = locks.stream().filter(s -> s.func_177229_b(ArcaneLockBlock.LOCKED))
                    .map(s -> s.func_177229_b(ArcaneLockBlock.KEY_VALUE)).collect(Collectors.toSet());
            assertEquals(tier, locks.stream().filter(s -> s.func_177229_b(ArcaneLockBlock.LOCKED)).count());
            assertTrue(world.getBlocks().entrySet().stream().filter(e -> e.getValue().func_177230_c() == ModBlocks.arcaneLockBlock)
                    .allMatch(e -> e.getValue().func_177229_b(ArcaneLockBlock.LOCKED)
                            == (world.func_180495_p(e.getKey().func_177984_a()).func_177230_c() == ModBlocks.arcaneWallBlock)));

            Set<Integer> wingKeys = new HashSet<>();
            Set<String> wingMobs = new HashSet<>();
            List<String> heartMobs = new ArrayList<>();
            ResourceLocation lootTable = null;
            // Chests give the loot table, spawners with a positive key belong to wings, and
            // keyless spawners count as the heart's, listed through their potentials; every tile
            // that isn't a chest is cast to a spawner.
            for (TileEntity tile : world.getTileEntities().values()) {
                if (tile instanceof ChestTileEntity) {
                    lootTable = ((ChestTileEntity) tile).getLootTable();
                } else if (tile.getTileData().func_74762_e("key") > 0) {
                    wingKeys.add(tile.getTileData().func_74762_e("key"));
                    wingMobs.add(((MobSpawnerTileEntity) tile).func_145881_a().getEntityId());
                } else {
                    ((MobSpawnerTileEntity) tile).func_145881_a().potentials.forEach(p -> heartMobs.add(p.func_185277_b().func_74779_i("id")));
                }
            }
            // Wing spawners carry exactly the keys of the locked locks, and the heart lists one
            // mob per tier, drawn from the same set of types as the wing spawners.
            assertEquals(lockedKeys, wingKeys);
            assertEquals(tier, heartMobs.size());
            assertEquals(wingMobs, new HashSet<>(heartMobs));
            // The loot table name ends in the tier, and its JSON must exist in the mod's resources
            // under data/tekdungeons/loot_tables.
            assertEquals(new ResourceLocation("tekdungeons", "chests/heart_loot_" + tier), lootTable);
            assertNotNull(LoadedMod.MOD.classLoader.getResource("data/tekdungeons/loot_tables/" + lootTable.getPath() + ".json"));
        }
    }

    @Test
    void dungeonsStartOnlyAtChunkMultiplesOfElevenInBiomesWithTheStructure() {
        ChunkGenerator<?> generator = generator(new World(false, 42L));
        // Starts are accepted at 0,0 and -11,22, both multiples of eleven, and refused at 11,5, or
        // at 0,0 when the only biome lacks the structure.
        assertTrue(DUNGEON.func_202372_a(generator, new Random(), 0, 0));
        assertTrue(DUNGEON.func_202372_a(generator, new Random(), -11, 22));
        assertFalse(DUNGEON.func_202372_a(generator, new Random(), 11, 5));
        assertFalse(DUNGEON.func_202372_a(generator(new World(false, 42L), new Biome()), new Random(), 0, 0));
    }

    @Test
    void tierFollowsChunkPosition() {
        // The world argument is null, so these tiers come from the chunk coordinates: 0,0 gives 1,
        // 11,22 and -11,0 give 2, 22,0 gives 3, -11,-22 gives 4.
        assertEquals(1, DungeonStructure.getDungeonTier(null, 0, 0));
        assertEquals(2, DungeonStructure.getDungeonTier(null, 11, 22));
        assertEquals(2, DungeonStructure.getDungeonTier(null, -11, 0));
        assertEquals(3, DungeonStructure.getDungeonTier(null, 22, 0));
        assertEquals(4, DungeonStructure.getDungeonTier(null, -11, -22));
    }

    @Test
    void heartDoorsTurnWithTheDungeonToFaceTheirCorridors() {
        StructureStart start = DUNGEON.func_214557_a().create(DUNGEON, 11, 22, null, MutableBoundingBox.chunk(new ChunkPos(11, 22)), 0, 42L);
        start.func_214625_a(generator(new World(false, 42L)), TEMPLATES, 11, 22, null);
        // The last component is the heart; at chunk 11, 22 it is rotated, and its door pieces must
        // take the rotations of the two plain corridors, in the same order.
        DungeonStructure.Piece heart = (DungeonStructure.Piece) start.getComponents().get(start.getComponents().size() - 1);
        assertNotEquals(Rotation.NONE, heart.rot);
        List<Rotation> corridors = new ArrayList<>();
        List<Rotation> heartDoors = new ArrayList<>();
        for (StructurePiece piece : start.getComponents()) {
            // The exact-class check keeps subclasses such as DoorPiece out of the corridor list; a
            // door counts only when its box starts in chunk 11, 22, found by shifting block
            // coordinates right by 4, so minX 176 gives 11.
            if (piece.getClass() == DungeonStructure.Piece.class) {
                corridors.add(((DungeonStructure.Piece) piece).rot);
            } else if (piece instanceof DungeonStructure.DoorPiece && piece.getBoundingBox().minX >> 4 == 11 && piece.getBoundingBox().minZ >> 4 == 22) {
                heartDoors.add(((DungeonStructure.Piece) piece).rot);
            }
        }
        assertEquals(2, corridors.size());
        assertEquals(corridors, heartDoors);
    }

    @Test
    void piecesLoadBackAsTheSameClassWithTheirDataAndAreNotPlacedTwice() {
        World world = new World(false, 42L);
        ChunkGenerator<?> generator = generator(world);
        StructureStart start = DUNGEON.func_214557_a().create(DUNGEON, 11, 22, null, MutableBoundingBox.chunk(new ChunkPos(11, 22)), 0, 42L);
        start.func_214625_a(generator, TEMPLATES, 11, 22, null);
        // Tier 2 at chunk 11, 22 yields nine components, 2 * 4 + 1.
        assertEquals(2 * 4 + 1, start.getComponents().size());
        for (StructurePiece piece : start.getComponents()) {
            CompoundNBT saved = piece.write();
            // Each piece is read back through its registered piece type and must be the same class
            // and write identical NBT, so every field it saves must also be read.
            StructurePiece loaded = IStructurePieceType.read(TEMPLATES, saved);
            assertSame(piece.getClass(), loaded.getClass());
            assertEquals(saved.toString(), loaded.write().toString());

            // The piece's chunk is the one holding its box's minimum corner; placing into that
            // chunk's bounds must report success.
            ChunkPos chunk = new ChunkPos(piece.getBoundingBox().minX >> 4, piece.getBoundingBox().minZ >> 4);
            assertTrue(piece.func_74875_a(world, new Random(), MutableBoundingBox.chunk(chunk), chunk));
            World fresh = new World(false, 42L);
            // A copy read back from a piece that has already been placed reports false and leaves
            // a fresh world empty, so the placed state travels in the saved data.
            assertFalse(IStructurePieceType.read(TEMPLATES, piece.write()).func_74875_a(fresh, new Random(), MutableBoundingBox.chunk(chunk), chunk));
            assertTrue(fresh.getBlocks().isEmpty());
        }
    }
}
