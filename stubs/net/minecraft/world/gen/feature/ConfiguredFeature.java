// Stand-in for Minecraft 1.14.4's ConfiguredFeature: a feature with its config, placed at the spots its placement picks.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;

public class ConfiguredFeature<FC extends IFeatureConfig, DC extends IPlacementConfig> {
    private final Feature<FC> feature;
    private final FC config;
    private final Placement<DC> placement;
    private final DC placementConfig;

    public ConfiguredFeature(Feature<FC> feature, FC config, Placement<DC> placement, DC placementConfig) {
        this.feature = feature;
        this.config = config;
        this.placement = placement;
        this.placementConfig = placementConfig;
    }

    public Feature<FC> getFeature() { return feature; }

    public void place(IWorld world, ChunkGenerator<?> generator, Random rand, BlockPos chunkCorner) {
        // Nothing is returned and each feature's result is dropped, where the game's placing
        // reports whether anything was placed.
        placement.getPositions(world, generator, rand, placementConfig, chunkCorner).forEach(pos -> feature.place(world, generator, rand, pos, config));
    }
}
