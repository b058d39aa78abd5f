/*
 * When the feature registry event fires on the mod bus, this class names and registers
 * dungeonStructure, then attaches it to each registered biome. Each biome gets it both as an
 * underground-structure decoration placed with DungeonRoomConfig(8) and as a structure entry. The
 * structure is a static built when the class loads, so it already exists when the event arrives.
 */
package net.valdario.tekdungeons.worldgen;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.placement.DungeonRoomConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.valdario.tekdungeons.ModDungeons;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DungeonGenerator {

	private static DungeonGenerator INSTANCE;
	/**
	 * Lazily creates the instance on the first call; all registration paths here are static.
	 */
	public static DungeonGenerator getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new DungeonGenerator();
		}
		return INSTANCE;
	}
	
	public static DungeonStructure dungeonStructure = new DungeonStructure(NoFeatureConfig::func_214639_a);

	@SubscribeEvent
	public static void registerFeatures(RegistryEvent.Register<Feature<?>> event) {
				// Naming comes before addDungeons, so biomes receive a structure already named
				// "tekdungeons:tekdungeon_structure".
				event.getRegistry().register(dungeonStructure.setRegistryName(ModDungeons.MODID, "tekdungeon_structure"));
				addDungeons();
	}
	
	  // Adds the dungeon feature and its structure to every biome
	  private static void addDungeons() {
		  // Only biomes registered at this moment are covered, and each gets both entries with the
		  // same IFeatureConfig.field_202429_e config.
		  ForgeRegistries.BIOMES.getValues().forEach(biome -> {
				biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_STRUCTURES,
					Biome.func_222280_a(dungeonStructure, IFeatureConfig.field_202429_e, Placement.field_215007_F, new DungeonRoomConfig(8)));
				biome.func_201865_a(dungeonStructure, IFeatureConfig.field_202429_e);
				});
}

}
