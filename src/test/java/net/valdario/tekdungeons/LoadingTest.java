/*
 * Checks that loading the compiled mod constructs its main class and fills the Forge registries
 * with the blocks, items and sound events the rest of the mod relies on, with the properties each
 * one reports. Every test reads the shared LoadedMod.MOD, a static final field that loads the
 * classes once, so all registration is done before any test body runs and every test sees the same
 * registries. The id helper builds names in the loaded mod's namespace, so if the toml mod id and
 * ModDungeons.MODID disagreed, the first test would catch it.
 */
package net.valdario.tekdungeons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    /**
     * The namespace comes from the loaded mod, not from a constant, so every lookup below follows
     * whatever id the loader read.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation(LoadedMod.MOD.modId, path);
    }

    @Test
    void modIsConstructedFromModsTomlAndSetUp() {
        assertEquals(ModDungeons.MODID, LoadedMod.MOD.modId);
        assertTrue(LoadedMod.MOD.mod instanceof ModDungeons);
        // With the difficulty at peaceful, none of the four entity types may spawn even from a
        // spawner; WorldTest shows the same types allowed on normal, so this refusal comes from
        // rules installed during the mod's setup.
        World world = LoadedMod.world(false);
        world.difficulty = Difficulty.PEACEFUL;
        for (EntityType<?> type : Arrays.asList(EntityType.field_200748_an, EntityType.field_200741_ag, EntityType.field_200725_aD, EntityType.field_200759_ay)) {
            assertFalse(EntitySpawnPlacementRegistry.canSpawnAt(type, world, SpawnReason.SPAWNER, new BlockPos(0, 64, 0), new Random()), type.toString());
        }
    }

    @Test
    void blocksAreRegisteredWithTheirProperties() {
        assertSame(ForgeRegistries.BLOCKS.getValue(id("arcane_wall")), ModBlocks.arcaneWallBlock);
        assertSame(ForgeRegistries.BLOCKS.getValue(id("arcane_lock")), ModBlocks.arcaneLockBlock);
        World world = LoadedMod.world(false);
        BlockState wall = ModBlocks.arcaneWallBlock.func_176223_P();
        // The wall's default state reads -1 here at the origin, and the next line expects an empty
        // list when the second argument is null.
        assertEquals(-1.0F, wall.func_177230_c().func_176195_g(wall, world, BlockPos.field_177992_a));
        assertTrue(wall.func_177230_c().func_220076_a(wall, null).isEmpty());
        assertSame(SoundType.field_185853_f, wall.func_177230_c().getSoundType(wall));
        // The lock is checked unlocked: it reads 0.5 and 12 here, while WorldTest expects 0 from
        // the same second reading in the default, locked state.
        BlockState lock = ModBlocks.arcaneLockBlock.func_176223_P().func_206870_a(ArcaneLockBlock.LOCKED, false);
        assertEquals(0.5F, lock.func_177230_c().func_176195_g(lock, world, BlockPos.field_177992_a));
        assertEquals(12, lock.func_177230_c().func_149750_m(lock));
    }

    @Test
    void blockItemsAndRuneAreRegistered() {
        Item wallItem = ForgeRegistries.ITEMS.getValue(id("arcane_wall"));
        assertSame(ModBlocks.arcaneWallBlock.func_199767_j(), wallItem);
        // Only the wall's item is checked for rarity; the lock's item is checked only for its
        // registry name.
        assertEquals(Rarity.RARE, wallItem.getRarity());
        assertEquals(id("arcane_lock"), ModBlocks.arcaneLockBlock.func_199767_j().getRegistryName());
        assertEquals(id("arcane_rune"), ModItems.arcaneRune.getRegistryName());
        assertSame(ModItems.arcaneRune, ForgeRegistries.ITEMS.getValue(id("arcane_rune")));
    }

    @Test
    void soundEventsAreRegisteredAndNamedInSoundsJson() throws Exception {
        // The path is relative to the working directory, so the test must run from the project
        // root; each name is matched only as a quoted string, not by parsing the JSON.
        String soundsJson = new String(Files.readAllBytes(Paths.get("src/main/resources/assets/tekdungeons/sounds.json")), "UTF-8");
        List<String> names = Arrays.asList("arcane_wall_drone", "arcane_wall_flare", "arcane_wall_open", "arcane_wall_open_done", "arcane_wall_close");
        List<SoundEvent> holders = Arrays.asList(ModSounds.arcaneWallDrone, ModSounds.arcaneWallFlare, ModSounds.arcaneWallOpen,
                ModSounds.arcaneWallOpenDone, ModSounds.arcaneWallClose);
        // names and holders are paired by index, so both lists must keep the same order and
        // length.
        for (int i = 0; i < names.size(); i++) {
            assertEquals(id(names.get(i)), holders.get(i).getRegistryName());
            assertSame(holders.get(i), ForgeRegistries.SOUND_EVENTS.getValue(id(names.get(i))));
            assertTrue(soundsJson.contains("\"" + names.get(i) + "\""), names.get(i));
        }
    }
}
