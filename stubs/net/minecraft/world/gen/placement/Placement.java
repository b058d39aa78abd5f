// Stand-in for Minecraft 1.14.4's Placement: picks where in a chunk a feature is tried.
package net.minecraft.world.gen.placement;

import java.util.Random;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;

public abstract class Placement<DC extends IPlacementConfig> {
    /** chance tries at random spots of the chunk. */
    public static final Placement<DungeonRoomConfig> field_215007_F = new Placement<DungeonRoomConfig>() {
        public Stream<BlockPos> getPositions(IWorld world, ChunkGenerator<?> generator, Random rand, DungeonRoomConfig config, BlockPos pos) {
            return IntStream.range(0, config.chance).mapToObj(i -> pos.func_177982_a(rand.nextInt(16), rand.nextInt(256), rand.nextInt(16)));
        }
    };

    public abstract Stream<BlockPos> getPositions(IWorld world, ChunkGenerator<?> generator, Random rand, DC config, BlockPos pos);
}
