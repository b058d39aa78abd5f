// Stand-in for Minecraft 1.14.4's EntitySpawnPlacementRegistry: one placement rule per entity type.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.Heightmap;

public class EntitySpawnPlacementRegistry {
    private static final Map<EntityType<?>, IPlacementPredicate<?>> REGISTRY = new HashMap<>();

    /** A second registration for a type is refused and the first one kept. */
    public static <T extends MobEntity> void func_209343_a(EntityType<T> type, PlacementType placementType, Heightmap.Type heightMapType, IPlacementPredicate<T> predicate) {
        if (REGISTRY.putIfAbsent(type, predicate) != null) {
            throw new IllegalStateException("Duplicate registration for type " + type);
        }
    }

    /** Whether a mob of this type may spawn at pos: its registered rule, or yes when it has none. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean canSpawnAt(EntityType<T> type, IWorld world, SpawnReason reason, BlockPos pos, Random rand) {
        IPlacementPredicate<T> predicate = (IPlacementPredicate<T>) REGISTRY.get(type);
        return predicate == null || predicate.test(type, world, reason, pos, rand);
    }

    public enum PlacementType {
        ON_GROUND
    }

    @FunctionalInterface
    public interface IPlacementPredicate<T extends Entity> {
        boolean test(EntityType<T> type, IWorld world, SpawnReason reason, BlockPos pos, Random rand);
    }
}
