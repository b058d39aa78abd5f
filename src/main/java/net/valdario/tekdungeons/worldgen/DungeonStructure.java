/*
 * Builds an underground dungeon from stored templates: a central heart room with one to four
 * wings, each made of a corridor, an end room and doors. Start picks the height, rotation, tier
 * and four keys from its random and fills the piece list, adding the heart last so it receives
 * every wing's entity type. Each piece saves its template id, rotation and origin to NBT. When its
 * chunk generates, a piece stamps its template, roughens the floor, ceiling and walls, scatters
 * debris and hands DATA structure-block markers to subclass handlers. The heart turns its markers
 * into arcane locks and a spawner with a loot chest, and end rooms place spawners that hold their
 * wing's key.
 */
package net.valdario.tekdungeons.worldgen;

import com.mojang.datafixers.Dynamic;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.StairsBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.state.properties.SlabType;
import net.minecraft.state.properties.StructureMode;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.WeightedSpawnerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.valdario.tekdungeons.ArcaneLockBlock;
import net.valdario.tekdungeons.ArcaneWallBlock;
import net.valdario.tekdungeons.ModBlocks;
import net.valdario.tekdungeons.ModDungeons;

/**
 * Supplies the start rule and the start factory; all layout work happens in Start and in the piece
 * classes below.
 */
public class DungeonStructure extends Structure<NoFeatureConfig> {

    /**
     * Template for the central room; its data markers become the four locks and the heart spawner.
     */
    private static final ResourceLocation DUNGEON_HEART = new ResourceLocation("tekdungeons", "dungeon_heart");

    /**
     * Door templates; one is drawn at random for every door piece, so the same door can appear
     * several times in a dungeon.
     */
    private static final ResourceLocation[] DUNGEON_DOORS = {
        new ResourceLocation("tekdungeons", "dungeon_doors_1"), new ResourceLocation("tekdungeons", "dungeon_doors_2"),
        new ResourceLocation("tekdungeons", "dungeon_doors_3"), new ResourceLocation("tekdungeons", "dungeon_doors_4"),
        new ResourceLocation("tekdungeons", "dungeon_doors_5"), new ResourceLocation("tekdungeons", "dungeon_doors_6"),
        new ResourceLocation("tekdungeons", "dungeon_doors_7"), new ResourceLocation("tekdungeons", "dungeon_doors_8"),
        new ResourceLocation("tekdungeons", "dungeon_doors_9"), new ResourceLocation("tekdungeons", "dungeon_doors_10"),
        new ResourceLocation("tekdungeons", "dungeon_doors_11")
    };

    /**
     * Corridor templates, drawn once per wing with repeats allowed, unlike the room templates.
     */
    private static final ResourceLocation[] DUNGEON_CONNECTORS = {
        new ResourceLocation("tekdungeons", "dungeon_connector_1"), new ResourceLocation("tekdungeons", "dungeon_connector_2"),
        new ResourceLocation("tekdungeons", "dungeon_connector_3"), new ResourceLocation("tekdungeons", "dungeon_connector_4"),
        new ResourceLocation("tekdungeons", "dungeon_connector_5"), new ResourceLocation("tekdungeons", "dungeon_connector_6"),
        new ResourceLocation("tekdungeons", "dungeon_connector_7"), new ResourceLocation("tekdungeons", "dungeon_connector_8"),
        new ResourceLocation("tekdungeons", "dungeon_connector_9")
    };

    /**
     * Room templates, paired with entity types in Start's constructor; a room is removed from the
     * pool when drawn, so each is used at most once per dungeon.
     */
    private static final ResourceLocation DUNGEON_SPIDER_1 = new ResourceLocation("tekdungeons", "dungeon_spider_1");
    private static final ResourceLocation DUNGEON_SPIDER_2 = new ResourceLocation("tekdungeons", "dungeon_spider_2");
    private static final ResourceLocation DUNGEON_SPIDER_3 = new ResourceLocation("tekdungeons", "dungeon_spider_3");

    private static final ResourceLocation DUNGEON_WITCH_1 = new ResourceLocation("tekdungeons", "dungeon_witch_1");

    private static final ResourceLocation DUNGEON_ZOMBIE_1 = new ResourceLocation("tekdungeons", "dungeon_zombie_1");
    private static final ResourceLocation DUNGEON_ZOMBIE_2 = new ResourceLocation("tekdungeons", "dungeon_zombie_2");

    private static final ResourceLocation DUNGEON_SKELETON_1 = new ResourceLocation("tekdungeons", "dungeon_skeleton_1");
    private static final ResourceLocation DUNGEON_SKELETON_2 = new ResourceLocation("tekdungeons", "dungeon_skeleton_2");   

    /**
     * These strings are the ids stored with saved pieces, and each registered constructor taking a
     * TemplateManager and CompoundNBT rebuilds the matching class on load.
     */
    public static final IStructurePieceType PIECE_TYPE = IStructurePieceType.func_214750_a(Piece::new, "tekdungeonpiece");
    public static final IStructurePieceType HEART_PIECE_TYPE = IStructurePieceType.func_214750_a(HeartPiece::new, "tekdungeonheart");
    public static final IStructurePieceType ROOM_PIECE_TYPE = IStructurePieceType.func_214750_a(SpawnerRoomPiece::new, "tekdungeonspawnroom");
    public static final IStructurePieceType DOOR_PIECE_TYPE = IStructurePieceType.func_214750_a(DoorPiece::new, "tekdungeondoor");

    public DungeonStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactory)
    {
        super(configFactory);
    }

    /**
     * Accepts a chunk as a dungeon start only when both chunk coordinates are multiples of 11 and
     * the generator allows the structure in the biome at the chunk's middle block. Java's % yields
     * 0 for negative multiples as well, so chunk (-22, 11) qualifies while (5, 11) does not. The
     * random argument is not used.
     */
    @Override
    public boolean func_202372_a(ChunkGenerator<?> chunkGen, Random rand, int chunkPosX, int chunkPosZ)
    {
       if ((chunkPosX % 11 == 0) && (chunkPosZ % 11 == 0)) {
            // The sampled block is at chunk*16 + 7 on each axis, e.g. x 183 for chunk 11.
            Biome biome = chunkGen.func_202090_b().func_222364_a(new BlockPos((chunkPosX << 4) + 7, 0, (chunkPosZ << 4) + 7));
            if (chunkGen.func_202094_a(biome, DungeonGenerator.dungeonStructure)) {
                return true;
            }
        }
        return false;
    }

    // the dungeon tier (1 to 4) is derived from the chunk position
    public static int getDungeonTier(Random rand, int chunkPosX, int chunkPosZ) {
        // floorMod keeps negative sums in range: chunk (11, 0) gives 11 mod 4 = 3, tier 4; chunk
        // (-11, 0) gives 1, tier 2; chunk (0, 0) gives tier 1. The random argument does not affect
        // the result.
        return Math.floorMod(chunkPosX + chunkPosZ, 4) + 1;
    }

    /**
     * Start::new is the factory used to create a Start for each accepted chunk.
     */
    public Structure.IStartFactory func_214557_a() {
        return DungeonStructure.Start::new;
    }

    public String func_143025_a()
    {
        return "tekdungeon";
    }

    public int func_202367_b()
    {
        return 3;
    }

    /**
     * Builds the piece list for one dungeon; the room pool and the heart's entity list are
     * per-start state, filled here and consumed during func_214625_a.
     */
    public static class Start extends StructureStart {
    
        // spawnRoomsAvailable is populated with all available room templates and then one is selected 
        // at random so they dont get used twice on the same dungeon.  heartSpawnerEntities tracks
        // all the entities to spawn in the heart spawner.
        private List<EntityType> heartSpawnerEntities = new ArrayList<EntityType>();
        private List<Map.Entry<ResourceLocation, EntityType>> spawnRoomsAvailable = new ArrayList<Map.Entry<ResourceLocation, EntityType>>();
        private List<ResourceLocation> corridorRoomsAvailable = new ArrayList<ResourceLocation>();

        /**
         * Fills the room pool with eight template and entity pairs. Each wing removes one entry
         * and there are at most four wings, so at least four entries always remain.
         */
        public Start(Structure<?> structure, int chunkX, int chunkZ, Biome biome, MutableBoundingBox boundingBox, int reference, long seed) {
            super(structure, chunkX, chunkZ, biome, boundingBox, reference, seed);
            spawnRoomsAvailable.add(new AbstractMap.SimpleEntry<ResourceLocation, EntityType>(DUNGEON_SPIDER_1, EntityType.field_200748_an));
            spawnRoomsAvailable.add(new AbstractMap.SimpleEntry<ResourceLocation, EntityType>(DUNGEON_SPIDER_2, EntityType.field_200748_an));
            spawnRoomsAvailable.add(new AbstractMap.SimpleEntry<ResourceLocation, EntityType>(DUNGEON_SPIDER_3, EntityType.field_200748_an));
            spawnRoomsAvailable.add(new AbstractMap.SimpleEntry<ResourceLocation, EntityType>(DUNGEON_WITCH_1, EntityType.field_200759_ay));
            spawnRoomsAvailable.add(new AbstractMap.SimpleEntry<ResourceLocation, EntityType>(DUNGEON_ZOMBIE_1, EntityType.field_200725_aD));
            spawnRoomsAvailable.add(new AbstractMap.SimpleEntry<ResourceLocation, EntityType>(DUNGEON_ZOMBIE_2, EntityType.field_200725_aD));
            spawnRoomsAvailable.add(new AbstractMap.SimpleEntry<ResourceLocation, EntityType>(DUNGEON_SKELETON_1, EntityType.field_200741_ag));
            spawnRoomsAvailable.add(new AbstractMap.SimpleEntry<ResourceLocation, EntityType>(DUNGEON_SKELETON_2, EntityType.field_200741_ag));
        }

        /**
         * Keys fall in 1..MAX_KEY, so zero is never produced as a key.
         */
        private int generateKey() {
            return this.field_214631_d.nextInt(ArcaneLockBlock.MAX_KEY) + 1;
        }

        /**
         * Wings are added relative to the dungeon rotation in the order NONE, CLOCKWISE_180,
         * CLOCKWISE_90, COUNTERCLOCKWISE_90. Tier 2 therefore gives two opposite wings, tier 3
         * adds one at a right angle, and tier 4 fills the last side.
         */
        public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn) {
            // the heart sits at the chunk corner at a random height; one wing
            // with a door is laid down per dungeon tier
            int x = chunkX << 4;
            int z = chunkZ << 4;
            // Heart floor height is 7 to 34.
            int y = this.field_214631_d.nextInt(28) + 7;
            int tier = DungeonStructure.getDungeonTier(this.field_214631_d, chunkX, chunkZ);
            // Uniform choice among the four rotations; every wing's own rotation is added to this
            // one.
            Rotation dungeonRotation = Rotation.values()[this.field_214631_d.nextInt(Rotation.values().length)];
            BlockPos heartCorner = new BlockPos(x, y, z);

            // one key per wing, indexed by the wing rotation; the heart uses them to set the lock values
            int[] keys = new int[]{generateKey(), generateKey(), generateKey(), generateKey()};

            // All four keys are drawn even at tier 1, so the random draws after them do not shift
            // with the tier. Each wing also gets a door one block above the heart corner, shifted
            // by the pivot for the wing's overall rotation and turned the same way; the isEmpty
            // check skips a wing if no room template remains.
            if (tier > 0 && !this.spawnRoomsAvailable.isEmpty()) {
                addDungeonWing(templateManagerIn, heartCorner, dungeonRotation, Rotation.NONE, keys, tier);
                this.field_75075_a.add(new DoorPiece(templateManagerIn, getDungeonDoor(), heartCorner.func_177984_a().func_177971_a(rotateTemplatePos(dungeonRotation.func_185830_a(Rotation.NONE))), dungeonRotation.func_185830_a(Rotation.NONE)));
            }
            if (tier > 1 && !this.spawnRoomsAvailable.isEmpty()) {
                addDungeonWing(templateManagerIn, heartCorner, dungeonRotation, Rotation.CLOCKWISE_180, keys, tier);
                this.field_75075_a.add(new DoorPiece(templateManagerIn, getDungeonDoor(), heartCorner.func_177984_a().func_177971_a(rotateTemplatePos(dungeonRotation.func_185830_a(Rotation.CLOCKWISE_180))), dungeonRotation.func_185830_a(Rotation.CLOCKWISE_180)));
            }
            if (tier > 2 && !this.spawnRoomsAvailable.isEmpty()) {
                addDungeonWing(templateManagerIn, heartCorner, dungeonRotation, Rotation.CLOCKWISE_90, keys, tier);
                 this.field_75075_a.add(new DoorPiece(templateManagerIn, getDungeonDoor(), heartCorner.func_177984_a().func_177971_a(rotateTemplatePos(dungeonRotation.func_185830_a(Rotation.CLOCKWISE_90))), dungeonRotation.func_185830_a(Rotation.CLOCKWISE_90)));
            }
            if (tier > 3 && !this.spawnRoomsAvailable.isEmpty()) {
                addDungeonWing(templateManagerIn, heartCorner, dungeonRotation, Rotation.COUNTERCLOCKWISE_90, keys, tier);
                this.field_75075_a.add(new DoorPiece(templateManagerIn, getDungeonDoor(), heartCorner.func_177984_a().func_177971_a(rotateTemplatePos(dungeonRotation.func_185830_a(Rotation.COUNTERCLOCKWISE_90))), dungeonRotation.func_185830_a(Rotation.COUNTERCLOCKWISE_90)));
            }
            // The heart is added last so heartSpawnerEntities already holds every wing's entity
            // type; the list object itself is handed over. Its corner gets only the pivot for
            // dungeonRotation, since the heart sits on the chunk corner with no wing offset.
            this.field_75075_a.add(new HeartPiece(templateManagerIn, DUNGEON_HEART, heartCorner.func_177971_a(rotateTemplatePos(dungeonRotation)), dungeonRotation, keys, tier, heartSpawnerEntities));
            ModDungeons.LOGGER.debug("Dungeon start initialized at chunkPos(" + chunkX + ", " + chunkZ + ")");

            // Runs after every piece is in the list, so it sees the complete set.
            this.func_202500_a();
        }

        /**
         * Uniform pick among the eleven door templates; repeats are possible.
         */
        private ResourceLocation getDungeonDoor() {
            return DUNGEON_DOORS[this.field_214631_d.nextInt(DUNGEON_DOORS.length)];
        }

        /**
         * Adds one wing's corridor, end room and exit door, and records the room's entity type for
         * the heart. Offsets are written for the unrotated case and then rotated by the overall
         * rotation: with both rotations NONE the corridor corner is 16 blocks along +x from the
         * heart corner and the room corner is 16 along +x and 16 along -z. Because every offset is
         * a multiple of 16, each piece stays aligned to a chunk corner before its pivot is added.
         */
        private void addDungeonWing(TemplateManager templateManagerIn, BlockPos heartCorner, Rotation dungeonRotation, Rotation wingRotation, int[] keys, int tier) {
            // must rotate from the dungeon base rotation to orient the new wing to the correct
            // position to get it off of the center room that the heart is in.
            Rotation overallRotation = dungeonRotation.func_185830_a(wingRotation);

            // lay down a corridor
            BlockPos offsetCorridor = new BlockPos(16, 0, 0).func_190942_a(overallRotation);
            // Corridor and room choices come from the start's random, like height, rotation and
            // doors, so a seed always gives the same layout.
            ResourceLocation corridor = DUNGEON_CONNECTORS[this.field_214631_d.nextInt(DUNGEON_CONNECTORS.length)];
            // lay from heart in desired direction
            this.field_75075_a.add(new DungeonStructure.Piece(templateManagerIn, 
                DungeonStructure.PIECE_TYPE, 
                corridor, 
                heartCorner.func_177971_a(offsetCorridor).func_177971_a(rotateTemplatePos(overallRotation)), 
                overallRotation));

            // lay down random room
            Map.Entry<ResourceLocation,EntityType> roomEntry = spawnRoomsAvailable.remove(this.field_214631_d.nextInt(spawnRoomsAvailable.size()));
            // use offset corner from heart corner, x=16, z=-16 then rotate whole offset based on rotation.  
            BlockPos endRoomOffset = new BlockPos(16, 0, -16).func_190942_a(overallRotation);
            // base corner of the end room, corrected by the template pivot for the final rotation
            BlockPos endRoomCorner = heartCorner.func_177971_a(endRoomOffset).func_177971_a(rotateTemplatePos(overallRotation));
            // The key is indexed by wingRotation, not the overall rotation. The heart template is
            // turned by the same dungeonRotation, so its lock_<n> marker, with n equal to this
            // ordinal, ends up on this wing's side. Rotation ordinals run NONE 0, CLOCKWISE_90 1,
            // CLOCKWISE_180 2, COUNTERCLOCKWISE_90 3.
            this.field_75075_a.add(new SpawnerRoomPiece(templateManagerIn, 
                roomEntry.getKey(),
                endRoomCorner,
                overallRotation,
                keys[wingRotation.ordinal()]));

            // lay down a exit door
            BlockPos doorCorner = heartCorner.func_177984_a().func_177971_a(endRoomOffset).func_177971_a(rotateTemplatePos(overallRotation.func_185830_a(Rotation.CLOCKWISE_90)));
            // The exit door is one block up, like the heart doors, at the room's corner offset and
            // turned a further 90 degrees clockwise from the wing. Its pivot is taken for that
            // turned rotation, so the pivot matches the door's own rotation.
            this.field_75075_a.add(new DoorPiece(templateManagerIn, 
                getDungeonDoor(),
                doorCorner,
                overallRotation.func_185830_a(Rotation.CLOCKWISE_90)));

            // remember which spawner entity we used so that we can fill out the heart spawner with all those mob types
            heartSpawnerEntities.add(roomEntry.getValue());
        }

        /**
         * Rotating a template turns it about its origin, so a footprint spanning offsets 0..15 on
         * an axis that the rotation flips ends up at -15..0; adding 15 on that axis moves it back
         * over 0..15. For example, CLOCKWISE_180 flips both horizontal axes, hence (15, 0, 15).
         */
        private BlockPos rotateTemplatePos(Rotation rot) {
            // all templates assumed to be 15x15 around the 0,0 corner, a single block corner problem.
            // depending on the rotation of the transform we have to pivot the offset based on
            // where the 'north west' corner would ideally be before rotation
            if (rot == Rotation.CLOCKWISE_90) {
                // pivot to northeast 
                return new BlockPos(15, 0, 0);
            } else if (rot == Rotation.CLOCKWISE_180) {
                // pivot to southeast
                return new BlockPos(15, 0, 15);
            } else if (rot == Rotation.COUNTERCLOCKWISE_90) {
                // pivot to southwest
                return new BlockPos(0, 0, 15);
            }
            // NONE falls through here and needs no shift.
            return BlockPos.field_177992_a;
        }
    }


    /**
     * Central room piece. It carries the tier, the four keys and the spawner entity list because
     * its marker handling needs them, and all three are saved so they survive a reload.
     */
    public static class HeartPiece extends Piece {
        private final int dungeonTier;
        private final int[] allKeys; // the 4 keys selected for the dungeon
        /**
         * When built by Start this is the start's own list; when loaded it is rebuilt from saved
         * ids. Duplicates are kept, one per wing that used the type.
         */
        private final List<EntityType> spawnList;

        public HeartPiece(TemplateManager templateManager, ResourceLocation res, BlockPos bp, Rotation r, int[] allKeys, int tier, List<EntityType> spawnList) {
            super(templateManager, HEART_PIECE_TYPE, res, bp, r);
            this.dungeonTier = tier;
            this.allKeys = allKeys;
            this.spawnList = spawnList;
        }
    
        /**
         * Load constructor; the tier and the keys come back exactly as func_143011_b wrote them.
         */
        public HeartPiece(TemplateManager templateManager, CompoundNBT nbt) {
            super(templateManager, HEART_PIECE_TYPE, nbt);
            this.dungeonTier = nbt.func_74762_e("dungeonTier");
            this.allKeys = nbt.func_74759_k("allKeys");
            this.spawnList = new ArrayList<EntityType>();
            // Tag type 9 is a list and 8 is a string, so entities are read only when spawnList is
            // present as a list of strings.
            if (nbt.func_150297_b("spawnList", 9)) {
                ListNBT spawnIds = nbt.func_150295_c("spawnList", 8);
                // At most 1024 ids are read, and ids matching no registered entity type are
                // dropped, so the loaded list can be shorter than the saved one.
                int count = Math.min(spawnIds.size(), 1024);
                for(int i = 0; i < count; ++i) {
                    EntityType entityType = EntityType.func_220327_a(spawnIds.func_150307_f(i)).orElse(null);
                    if (entityType != null) {
                        this.spawnList.add(entityType);
                    }
                }
            }
        }

        /**
         * Writes the tier, the key array and each entity type's registry name as a string, under
         * the keys the load constructor reads.
         */
        protected void func_143011_b(CompoundNBT tagCompound) {
            super.func_143011_b(tagCompound);
            tagCompound.func_74768_a("dungeonTier", this.dungeonTier);
            tagCompound.func_74783_a("allKeys", this.allKeys);
            ListNBT list = new ListNBT();
            this.spawnList.forEach((p) -> list.add(new StringNBT(EntityType.func_200718_a(p).toString())));
            tagCompound.func_218657_a("spawnList", list);

        }

        /**
         * Routes markers of the form lock_<n> and heart<anything>; any other marker text is
         * ignored. For the heart branch the remainder is passed on but not used by
         * handleHeartMarker.
         */
        protected void handleDataMarker(String function, BlockPos pos, IWorld worldIn, Random rand, MutableBoundingBox sbb) {
            final String LOCK_MARKER = "lock_";
            final String HEART_MARKER = "heart";
            if (function.startsWith(LOCK_MARKER)) {
                String lockData = function.substring(LOCK_MARKER.length());
                handleLockMarker(lockData, pos, worldIn, rand);
            } else if (function.startsWith(HEART_MARKER)) {
                String heartData = function.substring(HEART_MARKER.length());
                handleHeartMarker(heartData, pos, worldIn, rand, sbb);
            }
        }

        /**
         * Maps the marker number to the side the lock faces and to whether that wing was built at
         * this tier: 0 east when tier > 0, 1 south when tier > 2, 2 west when tier > 1, 3 north
         * when tier > 3. This matches the order in which Start adds wings, so locked is true only
         * where a wing exists.
         */
        private void handleLockMarker(String lockData, BlockPos pos, IWorld worldIn, Random rand) {
            try {
                int keyOrdinal = Integer.parseInt(lockData);
                boolean locked = (this.dungeonTier > 3);
                Direction dir = Direction.NORTH;
                switch (keyOrdinal) {
                    case 0: 
                        dir = Direction.EAST;
                        locked = (this.dungeonTier > 0); 
                        break;
                    case 1: 
                        dir = Direction.SOUTH;
                        locked = (this.dungeonTier > 2);
                        break;
                    case 2: 
                        dir = Direction.WEST;
                        locked = (this.dungeonTier > 1);
                        break;
                    case 3: 
                        break;
                }

                // This is the same key Start gave the end room of the wing whose rotation ordinal
                // equals keyOrdinal, which SpawnerRoomPiece stores in that room's spawner.
                int myKey = this.allKeys[keyOrdinal];

                // The facing is turned by the heart piece's rotation because the template was
                // turned too; the lock state is placed first, and setLock is called only
                // afterwards at the same position.
                worldIn.func_180501_a(pos, ModBlocks.arcaneLockBlock.func_176223_P()
                    .func_206870_a(ArcaneLockBlock.FACING, rot.func_185831_a(dir))
                    .func_206870_a(ArcaneLockBlock.KEY_VALUE, myKey), 2);
                ArcaneLockBlock.setLock(worldIn, pos, locked);        
            } catch (NumberFormatException e) {
                // ignore occassional datablock we cant handle
            }
        }

        /**
         * Replaces the marker with a spawner and, when the tile entity there is a
         * MobSpawnerTileEntity, configures it from every wing's entity type. It then adds a chest
         * one block up using the loot table chests/heart_loot_<tier>, so a table is needed for
         * each tier 1 to 4, and places arcane wall blocks around the pair.
         */
        private void handleHeartMarker(String data, BlockPos pos, IWorld worldIn, Random rand, MutableBoundingBox sbb) {
            worldIn.func_180501_a(pos, Blocks.field_150474_ac.func_176223_P(), 2);
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (tileEntity instanceof MobSpawnerTileEntity) {
                MobSpawnerTileEntity spawner = (MobSpawnerTileEntity)tileEntity;
                CompoundNBT nbt = new CompoundNBT();
                nbt.func_74777_a("Delay", (short)0);
                nbt.func_74777_a("MaxNearbyEntities", (short)12);
                nbt.func_74777_a("SpawnRange", (short)24);
                nbt.func_74777_a("RequiredPlayerRange", (short)32);
                ListNBT spawnPotentials = new ListNBT();
                // Adds one weighted entry per list element, so a type used by two wings appears
                // twice in SpawnPotentials; an empty list writes no SpawnData and an empty
                // SpawnPotentials.
                this.spawnList.forEach((p) -> {
                    WeightedSpawnerEntity wse = new WeightedSpawnerEntity();
                    wse.func_185277_b().func_74778_a("id", EntityType.func_200718_a(p).toString());
                    nbt.func_218657_a("SpawnData", wse.func_185277_b());
                    spawnPotentials.add(wse.func_185278_a());
                });

                nbt.func_218657_a("SpawnPotentials", spawnPotentials);
                // The tag is read into the spawner only after both entity entries are complete.
                spawner.func_145881_a().func_98270_a(nbt);

                // add loot chest 
                this.func_191080_a(
                    worldIn, 
                    sbb, 
                    rand, 
                    pos.func_177984_a(), 
                    new ResourceLocation("tekdungeons", "chests/heart_loot_" + this.dungeonTier), 
                    Blocks.field_150486_ae.func_176223_P());
                 // add arcane wall blocks below the spawner and above the chest
                worldIn.func_180501_a(pos.func_177977_b(), ModBlocks.arcaneWallBlock.func_176223_P().func_206870_a(ArcaneWallBlock.field_176387_N, Direction.DOWN), 2);
                worldIn.func_180501_a(pos.func_177981_b(3), ModBlocks.arcaneWallBlock.func_176223_P().func_206870_a(ArcaneWallBlock.field_176387_N, Direction.UP), 2);
            }
        }
    }


    /**
     * End room of a wing; its only extra state is the wing's key, saved under keyValue.
     */
    public static class SpawnerRoomPiece extends Piece {
        private final int keyValue;

        public SpawnerRoomPiece(TemplateManager templateManager, ResourceLocation res, BlockPos bp, Rotation r, int keyValue) {
            super(templateManager, ROOM_PIECE_TYPE, res, bp, r);
            this.keyValue = keyValue;
        }
    
        public SpawnerRoomPiece(TemplateManager templateManager, CompoundNBT nbt) {
            super(templateManager, ROOM_PIECE_TYPE, nbt);
            this.keyValue = nbt.func_74762_e("keyValue");
        }
    
        protected void func_143011_b(CompoundNBT tagCompound) {
            super.func_143011_b(tagCompound);
            tagCompound.func_74768_a("keyValue", this.keyValue);
        }
    
        /**
         * Only markers starting with sp_ are handled, and the rest of the text is taken as an
         * entity id.
         */
        protected void handleDataMarker(String function, BlockPos pos, IWorld worldIn, Random rand, MutableBoundingBox sbb) {
            final String SPAWNER_MARKER = "sp_";
            if (function.startsWith(SPAWNER_MARKER)) {
                String spawnerData = function.substring(SPAWNER_MARKER.length());
                handleSpawnerMarker(spawnerData, pos, worldIn, rand);
            }
        }

        /**
         * Places a spawner for the id after sp_, falling back to EntityType.field_200725_aD when
         * the id names no registered type. The key written here equals the key of the heart lock
         * on this wing's side.
         */
        private void handleSpawnerMarker(String spawnerData, BlockPos pos, IWorld worldIn, Random rand) {
            worldIn.func_180501_a(pos, Blocks.field_150474_ac.func_176223_P(), 2);
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (tileEntity instanceof MobSpawnerTileEntity) {
                MobSpawnerTileEntity spawner = (MobSpawnerTileEntity)tileEntity;
                spawner.func_145881_a().func_200876_a(EntityType.func_220327_a(spawnerData).orElse(EntityType.field_200725_aD));

                CompoundNBT nbt = new CompoundNBT();
                nbt.func_74777_a("Delay", (short)0);
                // Three mobs per attempt, with the delay after each spawn between 100 and 240
                // ticks.
                nbt.func_74777_a("SpawnCount", (short)3);
                nbt.func_74777_a("MinSpawnDelay", (short)100);
                nbt.func_74777_a("MaxSpawnDelay", (short)240);
                spawner.func_145881_a().func_98270_a(nbt);
                // The key is stored in the tile's own extra data, separate from the spawner tag
                // above.
                spawner.getTileData().func_74768_a("key", this.keyValue);
            }
        }
    }


    /**
     * Door piece; placement stamps only the template with its own processor and skips the variance
     * passes and the data markers that Piece runs.
     */
    public static class DoorPiece extends Piece {

        public DoorPiece(TemplateManager templateManager, ResourceLocation res, BlockPos bp, Rotation r) {
            super(templateManager, DOOR_PIECE_TYPE, res, bp, r);
        }
    
        public DoorPiece(TemplateManager templateManager, CompoundNBT nbt) {
            super(templateManager, DOOR_PIECE_TYPE, nbt);
        }
    
        /**
         * Nothing beyond the base fields is saved, because a door needs only its template,
         * rotation and origin.
         */
        protected void func_143011_b(CompoundNBT tagCompound) {
            super.func_143011_b(tagCompound);
        }
    
        /**
         * super.setup first loads the template and computes the bounding box with the base
         * settings. The settings are then replaced with the same rotation and mirror, so the box
         * still matches, and only the ignore processor differs.
         */
        protected void setup(TemplateManager templateManager, BlockPos bp) {
            // door pieces use their own block ignore processor
            super.setup(templateManager, bp);
            this.placementSettings = new PlacementSettings()
                .func_186220_a(this.rot)
                .func_186214_a(Mirror.NONE)
                .func_215222_a(BlockIgnoreStructureProcessor.field_215206_c);
        }


        /**
         * Same placement rule as Piece, but only the template is stamped.
         */
        public boolean func_74875_a(IWorld worldIn, Random randomIn, MutableBoundingBox structureBoundingBoxIn, ChunkPos chunkPos) {
            // only place once, and only if this piece starts in the chunk being generated
            if (!this.placedBlocks) {
                ModDungeons.LOGGER.debug("Dungeon component [" + this.toString() + "] added at chunkPos(" + chunkPos.field_77276_a + ", " + chunkPos.field_77275_b + ")");

                this.placedBlocks = true;
                if (this.blockPos.func_177958_n() >= chunkPos.func_180334_c() && this.blockPos.func_177958_n() <= chunkPos.func_180332_e() &&
                    this.blockPos.func_177952_p() >= chunkPos.func_180333_d() && this.blockPos.func_177952_p() <= chunkPos.func_180330_f())
                {
                    if (this.template.func_189962_a(worldIn, this.blockPos, this.placementSettings, 2)) {
                    }
                    // Returns true once placement was attempted in the piece's own chunk, whatever
                    // the placement call returned.
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * Base template piece. It keeps the template id, rotation and origin in fields that
     * func_143011_b saves, and stamps and decorates the template in func_74875_a.
     */
    public static class Piece extends StructurePiece {

        protected final ResourceLocation resourceLocation;
        protected final Rotation rot;
        /**
         * Where the template origin is placed; Start has already added the rotation pivot.
         */
        protected BlockPos blockPos;
        /**
         * Corner of the chunk column containing blockPos, at blockPos's height. All variance
         * passes measure from here, not from blockPos.
         */
        protected BlockPos cornerPos;
        protected Template template;
        PlacementSettings placementSettings;
        /**
         * Saved as placed, so a reloaded piece does not place itself again.
         */
        protected boolean placedBlocks = false;
    
        /**
         * setup runs inside this constructor, so a subclass override such as DoorPiece's runs
         * before the subclass constructor body.
         */
        public Piece(TemplateManager templateManager, IStructurePieceType pieceType, ResourceLocation res, BlockPos bp, Rotation r) {
            super(pieceType, 0);
            this.resourceLocation = res;
            this.rot = r;
            this.setup(templateManager, bp);
        }


        /**
         * Load constructor registered for PIECE_TYPE, which Start uses for corridor pieces.
         */
        public Piece(TemplateManager templateManager, CompoundNBT nbt) {
            this(templateManager, PIECE_TYPE, nbt);
        }
    
        /**
         * Rebuilds the fields from the keys func_143011_b writes; Rot must name a Rotation
         * constant or valueOf throws IllegalArgumentException.
         */
        public Piece(TemplateManager templateManager, IStructurePieceType pieceType, CompoundNBT nbt) {
            super(pieceType, nbt);
            this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
            this.rot = Rotation.valueOf(nbt.func_74779_i("Rot"));
            this.placedBlocks = nbt.func_74767_n("placed");
            this.setup(templateManager, new BlockPos(nbt.func_74762_e("PosX"), nbt.func_74762_e("PosY"), nbt.func_74762_e("PosZ")));
        }
    
        /**
         * Example: blockPos (191, 20, 15) lies in chunk (11, 0), giving cornerPos (176, 20, 0).
         * Start adds pivots of only 0 or 15 to chunk-aligned corners, so the origin always stays
         * in the chunk that the footprint covers.
         */
        protected void setup(TemplateManager templateManager, BlockPos bp) {
            this.blockPos = bp;

            // variance is applied relative to the north west corner of the chunk
            ChunkPos cp = new ChunkPos(this.blockPos);
            this.cornerPos = new BlockPos(cp.func_180334_c(), bp.func_177956_o(), cp.func_180333_d());

            // Base processor for every piece except doors; the template is then fetched by id, and
            // the bounding box is computed for this rotation at bp.
            this.placementSettings = new PlacementSettings().func_186220_a(this.rot).func_186214_a(Mirror.NONE)
                    .func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);
            this.template = templateManager.func_200220_a(this.resourceLocation);
            this.field_74887_e = this.template.func_215388_b(placementSettings, bp);
        }
    
        /**
         * Only these six values are written; cornerPos, the template, the settings and the box are
         * recomputed by setup on load.
         */
        protected void func_143011_b(CompoundNBT tagCompound) {
            tagCompound.func_74778_a("Template", this.resourceLocation.toString());
            tagCompound.func_74778_a("Rot", this.rot.name());
            tagCompound.func_74768_a("PosX", this.blockPos.func_177958_n());
            tagCompound.func_74768_a("PosY", this.blockPos.func_177956_o());
            tagCompound.func_74768_a("PosZ", this.blockPos.func_177952_p());
            tagCompound.func_74757_a("placed", this.placedBlocks);
        }
    
        // data markers are ignored unless a subclass overrides this
        protected void handleDataMarker(String function, BlockPos pos, IWorld worldIn, Random rand, MutableBoundingBox sbb) {
        }

        /**
         * When the piece's origin lies in the chunk being generated, stamps the template and, if
         * that succeeds, runs the four variance passes and then the marker handlers. Markers are
         * handled last, so the blocks they place are not altered by the random variance.
         */
        public boolean func_74875_a(IWorld worldIn, Random randomIn, MutableBoundingBox structureBoundingBoxIn, ChunkPos chunkPos) {
            // only place once, and only if this piece starts in the chunk being generated
            if (!this.placedBlocks) {
                ModDungeons.LOGGER.debug("Dungeon component [" + this.toString() + "] added at chunkPos(" + chunkPos.field_77276_a + ", " + chunkPos.field_77275_b + ")");

                this.placedBlocks = true;
                if (this.blockPos.func_177958_n() >= chunkPos.func_180334_c() && this.blockPos.func_177958_n() <= chunkPos.func_180332_e() &&
                    this.blockPos.func_177952_p() >= chunkPos.func_180333_d() && this.blockPos.func_177952_p() <= chunkPos.func_180330_f())
                {
                    if (this.template.func_189962_a(worldIn, this.blockPos, this.placementSettings, 2)) {
                        addFloorVariance(worldIn, randomIn);
                        addCeilingVariance(worldIn, randomIn);
                        addWallVariance(worldIn, randomIn);
                        addDebris(worldIn, randomIn);

                        // Lists the template's structure blocks, positioned with the same origin
                        // and settings. Only those in DATA mode are passed on, with their metadata
                        // text and world position.
                        for (Template.BlockInfo blockInfo : this.template.func_215381_a(this.blockPos, this.placementSettings, Blocks.field_185779_df)) {
                            if (blockInfo.field_186244_c != null) {
                                // valueOf throws if a block's mode string names no StructureMode.
                                StructureMode structureMode = StructureMode.valueOf(blockInfo.field_186244_c.func_74779_i("mode"));
                                if (structureMode == StructureMode.DATA) {
                                    handleDataMarker(blockInfo.field_186244_c.func_74779_i("metadata"), blockInfo.field_186242_a, worldIn, randomIn, structureBoundingBoxIn);
                                }
                            }
                        }   
                    }  
                    return true;
                }
            }

            return false;
        }

        /**
         * Covers the 16x16 floor layer from cornerPos, and only cobble changes. Each branch draws
         * its own number: after the 1/170 lava roll, a block becomes field_196660_k with 169/170 *
         * 1/5, about 20%, and field_150341_Y with 169/170 * 4/5 * 1/4, also about 20%.
         */
        private void addFloorVariance(IWorld world, Random rand) {
            // floor is at ground level
            BlockPos.func_218278_a(this.cornerPos, this.cornerPos.func_177982_a(15, 0, 15)).forEach((bp) -> {
                if (world.func_180495_p(bp).func_177230_c() == Blocks.field_150347_e) {
                    // cobble
                    if (rand.nextInt(170) == 0) {
                        // A chance of 1 means the first block always turns to lava when its own
                        // conditions hold.
                        addLavaPool(world, bp, rand, 1);
                    } else if (rand.nextInt(5) == 0) {
                        world.func_180501_a(bp, Blocks.field_196660_k.func_176223_P(), 2);
                    } else if (rand.nextInt(4) == 0) {
                        world.func_180501_a(bp, Blocks.field_150341_Y.func_176223_P(), 2);
                    }
                }
            });
        }

        // spreads lava to the neighbours, getting less likely with each step
        private void addLavaPool(IWorld world, BlockPos bp, Random rand, int chance) {
            // Each step needs a solid block with an empty space above and a 1-in-chance roll, and
            // it lines the block below with field_150341_Y. Every neighbour on the same level gets
            // chance plus 1 or 2, so from a start of 1 the first neighbours pass 1 in 2 or 3 and
            // theirs 1 in 3 to 5, which keeps large pools rare.
            if (world.func_180495_p(bp).func_200132_m() && world.func_175623_d(bp.func_177984_a()) && rand.nextInt(chance) == 0) {
                world.func_180501_a(bp, Blocks.field_150353_l.func_176223_P(), 2);
                world.func_180501_a(bp.func_177977_b(), Blocks.field_150341_Y.func_176223_P(), 2);
                addLavaPool(world, bp.func_177976_e(), rand, chance + rand.nextInt(2) + 1);
                addLavaPool(world, bp.func_177974_f(), rand, chance + rand.nextInt(2) + 1);
                addLavaPool(world, bp.func_177978_c(), rand, chance + rand.nextInt(2) + 1);
                addLavaPool(world, bp.func_177968_d(), rand, chance + rand.nextInt(2) + 1);
            }
        }

        /**
         * Uses the same 16x16 footprint as the floor pass.
         */
        private void addCeilingVariance(IWorld world, Random rand) {
            // ceiling layer sits 6 blocks above the floor; only existing cobblestone is replaced
            BlockPos.func_218278_a(this.cornerPos.func_177981_b(6), this.cornerPos.func_177982_a(15, 6, 15)).forEach((bp) -> {
                if (world.func_180495_p(bp).func_177230_c() == Blocks.field_150347_e && rand.nextInt(3) == 0) {
                    world.func_180501_a(bp, Blocks.field_150341_Y.func_176223_P(), 2);
                }
            });
        }

        /**
         * Four strips two blocks thick along the chunk edges, from one to five blocks above the
         * floor. Each corner lies in two strips and can be tweaked twice.
         */
        private void addWallVariance(IWorld world, Random rand)
        {

            // north
            BlockPos.func_218278_a(this.cornerPos.func_177984_a(), this.cornerPos.func_177982_a(15, 5, 1)).forEach((bp) -> {
                wallTweak(world, bp, rand);
            });
           // west
            BlockPos.func_218278_a(this.cornerPos.func_177984_a(), this.cornerPos.func_177982_a(1, 5, 15)).forEach((bp) -> {
                wallTweak(world, bp, rand);
            });
            // east
            BlockPos.func_218278_a(this.cornerPos.func_177984_a().func_177982_a(14, 0, 0), this.cornerPos.func_177982_a(15, 5, 15)).forEach((bp) -> {
                wallTweak(world, bp, rand);
            });
            // south
            BlockPos.func_218278_a(this.cornerPos.func_177984_a().func_177982_a(0, 0, 14), this.cornerPos.func_177982_a(15, 5, 15)).forEach((bp) -> {
                wallTweak(world, bp, rand);
            });

        }

        /**
         * Only field_196696_di blocks change, through a cascade in which each roll happens only if
         * the earlier ones failed: 1/4, then 1/5 four times, then 1/8 and 1/14; if every roll
         * fails the block stays. About 25% become field_196698_dj and 0.75 * 0.2 = 15% become
         * field_150341_Y.
         */
        private void wallTweak(IWorld world, BlockPos bp, Random rand) {
            if (world.func_180495_p(bp).func_177230_c() == Blocks.field_196696_di) {
                if (rand.nextInt(4) == 0) {
                    world.func_180501_a(bp, Blocks.field_196698_dj.func_176223_P(), 2);
                } else if (rand.nextInt(5) == 0) {
                    world.func_180501_a(bp, Blocks.field_150341_Y.func_176223_P(), 2);
                } else if (rand.nextInt(5) == 0) {
                    world.func_180501_a(bp, Blocks.field_150347_e.func_176223_P(), 2);
                } else if (rand.nextInt(5) == 0) {
                    world.func_180501_a(bp, Blocks.field_196700_dk.func_176223_P(), 2);
                } else if (rand.nextInt(5) == 0) {
                    // nextInt(4) + 2 gives Direction indices 2 to 5, the four horizontal
                    // directions, so the stairs never face up or down.
                    world.func_180501_a(bp, Blocks.field_150390_bg.func_176223_P().func_206870_a(StairsBlock.field_176309_a, Direction.func_82600_a(rand.nextInt(4) + 2)), 2);
                } else if (rand.nextInt(8) == 0) {
                    // Inside the 1/8 branch: 1/3 become field_222413_lB, and the rest split evenly
                    // between the other two blocks.
                    if (rand.nextInt(3) == 0) {
                        world.func_180501_a(bp, Blocks.field_222413_lB.func_176223_P(), 2);
                    } else if (rand.nextBoolean()) {
                        world.func_180501_a(bp, Blocks.field_150463_bK.func_176223_P(), 2);
                    } else {
                        world.func_180501_a(bp, Blocks.field_196723_eg.func_176223_P(), 2);
                    }
                } else if (rand.nextInt(14) == 0) {
                    world.func_180501_a(bp, Blocks.field_150350_a.func_176223_P(), 2);
                }
            }  
        }
        // floor and ceiling debris
        private void addDebris(IWorld world, Random rand) {

            // at floor level
            BlockPos.func_218278_a(this.cornerPos.func_177984_a(), this.cornerPos.func_177982_a(15, 1, 15)).forEach((bp) -> {
                // Floor layer: only empty blocks resting on a solid one. The cobweb roll comes
                // first, and a slab or mound placed by the later rolls can overwrite it.
                if (world.func_175623_d(bp) && world.func_180495_p(bp.func_177977_b()).func_200132_m()) {
                    addCobweb(world, bp, rand, 70);
                    if (rand.nextInt(18) == 0) {
                        world.func_180501_a(bp, Blocks.field_196646_bz.func_176223_P(), 2);
                    } else if (rand.nextInt(18) == 0) {
                        world.func_180501_a(bp, Blocks.field_222450_ln.func_176223_P(), 2);
                    } else if (rand.nextInt(40) == 0) {
                        addGravelMound(world, bp, rand);
                    }
                }
            });
            // just below the ceiling

            BlockPos.func_218278_a(this.cornerPos.func_177981_b(5), this.cornerPos.func_177982_a(15, 5, 15)).forEach((bp) -> {
                // Ceiling layer: only empty blocks hanging under a solid one. The lower base
                // chance of 45 makes webs likelier here than on the floor, and slabs placed here
                // use the top half.
                if (world.func_175623_d(bp) && world.func_180495_p(bp.func_177984_a()).func_200132_m()) {
                    addCobweb(world, bp, rand, 45);
                    if (rand.nextInt(7) == 0) {
                        if (rand.nextBoolean()) {
                            world.func_180501_a(bp, Blocks.field_222450_ln.func_176223_P().func_206870_a(SlabBlock.field_196505_a, SlabType.TOP), 2);
                        } else {
                            world.func_180501_a(bp, Blocks.field_196646_bz.func_176223_P().func_206870_a(SlabBlock.field_196505_a, SlabType.TOP), 2);
                        }
                    } else if (rand.nextInt(15) == 0) {
                        if (rand.nextBoolean()) {
                            world.func_180501_a(bp, Blocks.field_150463_bK.func_176223_P(), 2);
                        } else {
                            world.func_180501_a(bp, Blocks.field_196723_eg.func_176223_P(), 2);
                        }
                    }

                }
            });

        }

        /**
         * The centre always gets field_150351_n. Each side and the block above get one with a 1 in
         * 3 chance each when empty, and a second block can stack on top only if the one above was
         * filled. These placements use flag 3, where the other passes use 2.
         */
        private void addGravelMound(IWorld world, BlockPos bp, Random rand) {
            // just build a small mound
            world.func_180501_a(bp, Blocks.field_150351_n.func_176223_P(), 3);
            if (world.func_175623_d(bp.func_177976_e()) && rand.nextInt(3) == 0) {
                world.func_180501_a(bp.func_177976_e(), Blocks.field_150351_n.func_176223_P(), 3);
            }
            if (world.func_175623_d(bp.func_177974_f()) && rand.nextInt(3) == 0) {
                world.func_180501_a(bp.func_177974_f(), Blocks.field_150351_n.func_176223_P(), 3);
            }
            if (world.func_175623_d(bp.func_177978_c()) && rand.nextInt(3) == 0) {
                world.func_180501_a(bp.func_177978_c(), Blocks.field_150351_n.func_176223_P(), 3);
            }
            if (world.func_175623_d(bp.func_177968_d()) && rand.nextInt(3) == 0) {
                world.func_180501_a(bp.func_177968_d(), Blocks.field_150351_n.func_176223_P(), 3);
            }
            if (world.func_175623_d(bp.func_177984_a()) && rand.nextInt(3) == 0) {
                world.func_180501_a(bp.func_177984_a(), Blocks.field_150351_n.func_176223_P(), 3);

                if (world.func_175623_d(bp.func_177981_b(2)) && rand.nextInt(3) == 0) {
                    world.func_180501_a(bp.func_177981_b(2), Blocks.field_150351_n.func_176223_P(), 3);
    
                }

            }
        }

        /**
         * Scales a base chance by the four neighbours. The int compound assignment truncates after
         * each product: base 70 with two solid neighbours first and two others gives 35, 17, 17,
         * 17, so the chance is 1 in 17. The lowest reachable values are 4 from 70 and 2 from 45,
         * so nextInt always gets a positive bound.
         */
        private void addCobweb(IWorld world, BlockPos bp, Random rand, int chance) {
            if (world.func_175623_d(bp)) {
                chance *= getCobwebNeighborFactor(world.func_180495_p(bp.func_177976_e())); 
                chance *= getCobwebNeighborFactor(world.func_180495_p(bp.func_177974_f()));
                chance *= getCobwebNeighborFactor(world.func_180495_p(bp.func_177978_c()));
                chance *= getCobwebNeighborFactor(world.func_180495_p(bp.func_177968_d()));

                if (rand.nextInt(chance) == 0) {
                    world.func_180501_a(bp, Blocks.field_196553_aF.func_176223_P(), 2);
                }
            }
        }

        // the more solid blocks around it the more likely a cobweb is placed.
        // cobwebs count a little too so they tend to cluster.
        private float getCobwebNeighborFactor(BlockState blockState) {
            // The solid test comes first, so a block that passes it scores 0.5 even if it is also
            // a cobweb.
            if (blockState.func_200132_m()) {
                return 0.5f;
            } else if (blockState.func_177230_c() == Blocks.field_196553_aF) {
                return 0.75f;
            } 
            return 1.0f;
        }
    }
}
