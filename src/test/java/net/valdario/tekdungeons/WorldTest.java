/*
 * Exercises the mod's lock, wall, rune and spawn rules in a small world from LoadedMod: stone
 * below y 64 and air above, with GROUND the top stone block at y 63 and LOCK the block above it,
 * where a lock lands when placed on GROUND's top face. Most tests start from placeLock, which has
 * an east-facing player place a lock item on GROUND and checks that the item was consumed. They
 * then drive the world by right clicks, block breaks and tick counts, and read back block state
 * properties, drops, sounds and particles that the world records. unlockAndFade clears LOCKED
 * directly and runs 70 ticks, more than the 60 a full-strength wall needs to fade.
 */
package net.valdario.tekdungeons;

import static net.valdario.tekdungeons.LoadedMod.player;
import static net.valdario.tekdungeons.LoadedMod.withKey;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;

class WorldTest {
    private static final BlockPos GROUND = new BlockPos(0, 63, 0);
    private static final BlockPos LOCK = GROUND.func_177984_a();

    private static BlockState at(World world, BlockPos pos) {
        return world.func_180495_p(pos);
    }

    /** A player facing east places a lock item carrying the key (none when 0) on the ground. */
    private static World placeLock(int key) {
        World world = LoadedMod.world(false);
        ItemStack lockItem = new ItemStack(ModBlocks.arcaneLockBlock.func_199767_j());
        // A key of 0 leaves the item without any key tag instead of writing 0; the placement test
        // expects such a lock to read key 1.
        PlayerEntity player = player(world, key == 0 ? lockItem : withKey(lockItem, key));
        // Facing east makes the lock and its walls face west, as
        // placedLockTakesTheItemsKeyFacesAwayAndRaisesWalls checks.
        player.facing = Direction.EAST;
        assertEquals(ActionResultType.SUCCESS, player.rightClick(GROUND, Direction.UP));
        assertEquals(0, lockItem.getCount());
        return world;
    }

    private static void unlockAndFade(World world) {
        // setLock unlocks with no rune in hand; the 70 ticks cover the 60 that a strength-10 wall
        // takes to fade at one step every six ticks.
        ArcaneLockBlock.setLock(world, LOCK, false);
        world.tick(70);
    }

    @Test
    void spawnRulesRefusePeacefulAndLetSpawnersSkipTheLightCheck() {
        World world = LoadedMod.world(false);
        Random rand = new Random(1);
        // For each type: in full light on normal, a spawner may place at LOCK but natural spawning
        // may not. One block higher the block below is air, not stone, so even a spawner is
        // refused. In darkness natural spawning passes, and peaceful refuses the spawner again.
        for (EntityType<?> type : Arrays.asList(EntityType.field_200748_an, EntityType.field_200741_ag, EntityType.field_200725_aD, EntityType.field_200759_ay)) {
            world.difficulty = Difficulty.NORMAL;
            // world.light is the level the spawn rules read: 15 blocks NATURAL but not SPAWNER, 0
            // lets NATURAL through.
            world.light = 15;
            assertTrue(EntitySpawnPlacementRegistry.canSpawnAt(type, world, SpawnReason.SPAWNER, LOCK, rand));
            assertFalse(EntitySpawnPlacementRegistry.canSpawnAt(type, world, SpawnReason.NATURAL, LOCK, rand));
            assertFalse(EntitySpawnPlacementRegistry.canSpawnAt(type, world, SpawnReason.SPAWNER, LOCK.func_177984_a(), rand));
            world.light = 0;
            assertTrue(EntitySpawnPlacementRegistry.canSpawnAt(type, world, SpawnReason.NATURAL, LOCK, rand));
            world.difficulty = Difficulty.PEACEFUL;
            assertFalse(EntitySpawnPlacementRegistry.canSpawnAt(type, world, SpawnReason.SPAWNER, LOCK, rand));
        }
    }

    /**
     * Puts a spawner at LOCK, sets its single entity type, makes it spawn ten per cycle with a one
     * or two tick delay, tags it with the key and runs 500 ticks; every entity in the world is
     * then cast to MobEntity, so anything else present would throw.
     */
    private static List<MobEntity> spawnFrom(int key) {
        World world = LoadedMod.world(false);
        world.func_180501_a(LOCK, Blocks.field_150474_ac.func_176223_P(), 2);
        // The block set on the line above must create a MobSpawnerTileEntity, or this cast fails.
        MobSpawnerTileEntity spawner = (MobSpawnerTileEntity) world.func_175625_s(LOCK);
        spawner.func_145881_a().func_200876_a(EntityType.field_200725_aD);
        CompoundNBT fast = new CompoundNBT();
        fast.func_74777_a("SpawnCount", (short) 10);
        fast.func_74777_a("MinSpawnDelay", (short) 1);
        fast.func_74777_a("MaxSpawnDelay", (short) 2);
        spawner.func_145881_a().func_98270_a(fast);
        // The key lives in the tile's extra data under "key"; 0 means no key, as the last
        // assertion of the next test shows.
        spawner.getTileData().func_74768_a("key", key);
        world.tick(500);
        return world.entities.stream().map(e -> (MobEntity) e).collect(Collectors.toList());
    }

    @Test
    void keyedSpawnerHandsAboutOneMobInEightARuneOfItsKey() {
        List<MobEntity> mobs = spawnFrom(3);
        List<MobEntity> carriers = mobs.stream().filter(m -> m.equipment.containsKey(EquipmentSlotType.OFFHAND)).collect(Collectors.toList());
        // Short delays and ten mobs per cycle over 500 ticks are what push the count past 1000,
        // which keeps the ratio check below steady.
        assertTrue(mobs.size() > 1000);
        // The expected carrier count is one eighth of all mobs, give or take one fortieth: for
        // 2000 mobs that is 250 ± 50.
        assertEquals(mobs.size() / 8.0, carriers.size(), mobs.size() / 40.0);
        for (MobEntity mob : carriers) {
            assertSame(ModItems.arcaneRune, mob.equipment.get(EquipmentSlotType.OFFHAND).getItem());
            assertEquals(3, ArcaneRuneItem.getKeyIndex(mob.equipment.get(EquipmentSlotType.OFFHAND)));
            assertEquals(1.0F, mob.dropChances.get(EquipmentSlotType.OFFHAND));
        }
        // A spawner keyed 0 hands out no runes at all.
        assertTrue(spawnFrom(0).stream().noneMatch(m -> m.equipment.containsKey(EquipmentSlotType.OFFHAND)));
    }

    @Test
    void matchingRuneUnlocksTheLockIsUsedUpAndTheWallsFade() {
        World world = placeLock(3);
        ItemStack rune = withKey(new ItemStack(ModItems.arcaneRune), 3);
        // A matching rune returns SUCCESS, clears LOCKED and is used up.
        assertEquals(ActionResultType.SUCCESS, player(world, rune).rightClick(LOCK, Direction.UP));
        assertFalse(at(world, LOCK).func_177229_b(ArcaneLockBlock.LOCKED));
        assertEquals(0, rune.getCount());
        // After 70 ticks both ends of the sixteen-block wall column are air, and the finishing
        // open sound plays once for the whole column, not once per wall block.
        world.tick(70);
        assertTrue(world.func_175623_d(LOCK.func_177984_a()));
        assertTrue(world.func_175623_d(LOCK.func_177981_b(16)));
        assertEquals(1, world.sounds.stream().filter(s -> s == ModSounds.arcaneWallOpenDone).count());
    }

    @Test
    void wrongOrUntaggedRuneLeavesTheLockLocked() {
        World world = placeLock(3);
        // A rune keyed 2 and a rune with no key tag both return SUCCESS, so the click is taken,
        // yet the lock stays locked and the rune is not used up.
        for (ItemStack rune : Arrays.asList(withKey(new ItemStack(ModItems.arcaneRune), 2), new ItemStack(ModItems.arcaneRune))) {
            assertEquals(ActionResultType.SUCCESS, player(world, rune).rightClick(LOCK, Direction.UP));
            assertTrue(at(world, LOCK).func_177229_b(ArcaneLockBlock.LOCKED));
            assertEquals(1, rune.getCount());
        }
        // Clicking plain stone with a rune passes, since only the lock reacts to it.
        assertEquals(ActionResultType.PASS, player(world, new ItemStack(ModItems.arcaneRune)).rightClick(GROUND, Direction.UP));
    }

    @Test
    void placedLockTakesTheItemsKeyFacesAwayAndRaisesWalls() {
        World world = placeLock(5);
        // Key 5 moves from the item to the block state, and the east-facing player yields a
        // west-facing lock.
        assertEquals(5, (int) at(world, LOCK).func_177229_b(ArcaneLockBlock.KEY_VALUE));
        assertEquals(Direction.WEST, at(world, LOCK).func_177229_b(ArcaneLockBlock.FACING));
        assertTrue(at(world, LOCK).func_177229_b(ArcaneLockBlock.LOCKED));
        // Sixteen wall blocks above the lock share its facing; the seventeenth position is left as
        // air.
        for (int y = 1; y <= 16; y++) {
            assertEquals(Direction.WEST, at(world, LOCK.func_177981_b(y)).func_177229_b(ArcaneWallBlock.field_176387_N));
        }
        assertTrue(world.func_175623_d(LOCK.func_177981_b(17)));
        // A lock placed from an item with no key reads key 1, so 1 is the default rather than 0.
        assertEquals(1, (int) at(placeLock(0), LOCK).func_177229_b(ArcaneLockBlock.KEY_VALUE));
    }

    @Test
    void clickingAnUnlockedLockHandsBackItsRuneAndRelocksUnlessTheInventoryIsFull() {
        World world = placeLock(4);
        unlockAndFade(world);
        PlayerEntity full = player(world, null);
        // The loop has no body: the call adds one rune and returns false once nothing more fits,
        // which leaves the inventory full.
        while (full.func_191521_c(new ItemStack(ModItems.arcaneRune))) { }
        // With no room for the rune, the click passes and the lock stays unlocked.
        assertEquals(ActionResultType.PASS, full.rightClick(LOCK, Direction.UP));
        assertFalse(at(world, LOCK).func_177229_b(ArcaneLockBlock.LOCKED));

        PlayerEntity player = player(world, null);
        // With room, the rune keyed 4 lands in the first slot, the lock relocks and a wall is
        // raised above it again.
        assertEquals(ActionResultType.SUCCESS, player.rightClick(LOCK, Direction.UP));
        assertEquals(4, ArcaneRuneItem.getKeyIndex(player.inventory.get(0)));
        assertTrue(at(world, LOCK).func_177229_b(ArcaneLockBlock.LOCKED));
        assertSame(ModBlocks.arcaneWallBlock, at(world, LOCK.func_177984_a()).func_177230_c());
    }

    @Test
    void breakingALockDropsItsItemWithKeyAndItsRuneOnlyWhenUnlocked() {
        World world = placeLock(6);
        // A player can't break the placed lock while it is locked, and the block stays in place.
        assertFalse(player(world, null).breakBlock(LOCK));
        assertSame(ModBlocks.arcaneLockBlock, at(world, LOCK).func_177230_c());
        unlockAndFade(world);
        assertTrue(player(world, null).breakBlock(LOCK));
        assertTrue(world.func_175623_d(LOCK));
        // The drop order is fixed: the lock item first, then its rune, both keyed 6.
        assertEquals(Arrays.asList(ModBlocks.arcaneLockBlock.func_199767_j(), ModItems.arcaneRune),
                world.drops.stream().map(ItemStack::getItem).collect(Collectors.toList()));
        assertTrue(world.drops.stream().allMatch(stack -> ArcaneRuneItem.getKeyIndex(stack) == 6));

        // A lock set straight in its default, locked state still breaks, but drops only one stack:
        // the lock item without a rune.
        World locked = LoadedMod.world(false);
        locked.func_180501_a(LOCK, ModBlocks.arcaneLockBlock.func_176223_P(), 2);
        assertTrue(player(locked, null).breakBlock(LOCK));
        assertEquals(1, locked.drops.size());
    }

    @Test
    void lockGivesNoLightWhileLockedCannotBePushedAndDronesUnderAWallOnTheClient() {
        BlockState locked = ModBlocks.arcaneLockBlock.func_176223_P();
        // The default state is locked: the second reading is 0 here, against 12 unlocked in
        // LoadingTest, and the lock can't be pushed.
        assertEquals(0, locked.func_177230_c().func_149750_m(locked));
        assertEquals(PushReaction.BLOCK, locked.func_177230_c().func_149656_h(locked));
        for (boolean isLocked : new boolean[] { true, false }) {
            World client = LoadedMod.world(true);
            client.func_180501_a(LOCK, locked.func_206870_a(ArcaneLockBlock.LOCKED, isLocked), 2);
            client.func_180501_a(LOCK.func_177984_a(), ModBlocks.arcaneWallBlock.func_176223_P(), 2);
            // In 400 client ticks with a wall directly above the lock, the drone sound is recorded
            // only when the lock is locked.
            client.tick(400);
            assertEquals(isLocked, client.sounds.contains(ModSounds.arcaneWallDrone));
        }
    }

    @Test
    void wallGrowsEverySixTicksToTenThenFadesAndClears() {
        World world = LoadedMod.world(false);
        ArcaneWallBlock.buildWall(world, LOCK, Direction.NORTH);
        // The first step lands after six ticks: strength 1 at tick 5, 2 at tick 6.
        world.tick(5);
        assertEquals(1, (int) at(world, LOCK).func_177229_b(ArcaneWallBlock.WALL_STRENGTH));
        world.tick(1);
        assertEquals(2, (int) at(world, LOCK).func_177229_b(ArcaneWallBlock.WALL_STRENGTH));
        // After 66 ticks in all, the block fifteen up reads 10, so growth stops at strength 10
        // instead of reaching 12.
        world.tick(60);
        assertEquals(10, (int) at(world, LOCK.func_177981_b(15)).func_177229_b(ArcaneWallBlock.WALL_STRENGTH));
        ArcaneWallBlock.removeWall(world, LOCK);
        // Fading runs at the same rate: 54 ticks take strength 10 down to 1, and six more clear
        // the whole column; a server world records no sounds.
        world.tick(54);
        assertEquals(1, (int) at(world, LOCK).func_177229_b(ArcaneWallBlock.WALL_STRENGTH));
        world.tick(6);
        assertTrue(world.func_175623_d(LOCK) && world.func_175623_d(LOCK.func_177981_b(15)));
        assertTrue(world.sounds.isEmpty());
    }

    @Test
    void wallShapeFollowsItsFacing() {
        // The array is indexed by Direction ordinal, so its order must follow the enum: down, up,
        // north, south, west, east; a wall facing down returns TOP_SHAPE, one facing up
        // BOTTOM_SHAPE.
        Object[] shapes = { ArcaneWallBlock.TOP_SHAPE, ArcaneWallBlock.BOTTOM_SHAPE, ArcaneWallBlock.WALL_NORTH_AABB,
                ArcaneWallBlock.WALL_SOUTH_AABB, ArcaneWallBlock.WALL_WEST_AABB, ArcaneWallBlock.WALL_EAST_AABB };
        for (Direction facing : Direction.values()) {
            BlockState wall = ModBlocks.arcaneWallBlock.func_176223_P().func_206870_a(ArcaneWallBlock.field_176387_N, facing);
            // assertSame requires the very shape instance, not an equal copy.
            assertSame(shapes[facing.ordinal()], wall.func_177230_c().func_220053_a(wall, null, LOCK, null));
        }
    }

    @Test
    void handPlacedWallFacesTheClickedFaceAtFullStrengthAndNeverFades() {
        World world = LoadedMod.world(false);
        // The first wall goes on GROUND's top face, and the second goes against the top of that
        // first wall.
        player(world, new ItemStack(ModBlocks.arcaneWallBlock.func_199767_j())).rightClick(GROUND, Direction.UP);
        player(world, new ItemStack(ModBlocks.arcaneWallBlock.func_199767_j())).rightClick(LOCK, Direction.UP);
        world.tick(100);
        assertEquals(Direction.UP, at(world, LOCK).func_177229_b(ArcaneWallBlock.field_176387_N));
        assertEquals(Direction.DOWN, at(world, LOCK.func_177984_a()).func_177229_b(ArcaneWallBlock.field_176387_N));
        // After 100 ticks the hand-placed wall is at strength 10 and still marked growing, so it
        // never started fading.
        assertEquals(10, (int) at(world, LOCK).func_177229_b(ArcaneWallBlock.WALL_STRENGTH));
        assertTrue(at(world, LOCK).func_177229_b(ArcaneWallBlock.WALL_GROWING));
    }

    @Test
    void wallSendsParticlesAndABurstInItsLastFadingSteps() {
        World client = LoadedMod.world(true);
        BlockState wall = ModBlocks.arcaneWallBlock.func_176223_P();
        // A fading wall at strength 3 gives 4 particles after one client tick.
        client.func_180501_a(LOCK, wall.func_206870_a(ArcaneWallBlock.WALL_GROWING, false).func_206870_a(ArcaneWallBlock.WALL_STRENGTH, 3), 2);
        client.tick(1);
        assertEquals(4, client.particles.size());
        client.func_180501_a(LOCK, wall.func_206870_a(ArcaneWallBlock.WALL_GROWING, false).func_206870_a(ArcaneWallBlock.WALL_STRENGTH, 2), 2);
        client.tick(1);
        // At strength 2 the count jumps to 208, the burst.
        assertEquals(208, client.particles.size());
    }
}
