/*
 * Bootstraps the tekdungeons mod. During common setup, several entity types get canMobSpawn as
 * their placement predicate, so spawner spawns of those types skip the light test.
 * livingSpawnEvent then reacts to spawner spawns: it reads a "key" integer from the spawner's tile
 * data and sometimes gives the mob an arcane rune carrying that key. setupEntry is the shared
 * naming helper used by the registration classes.
 */
package net.valdario.tekdungeons;

import java.util.Random;

import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod("tekdungeons")
public class ModDungeons
{
	public static final String MODID = "tekdungeons";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public ModDungeons() {
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Register the enqueueIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC);
        // Register the processIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
        // Register the doClientStuff method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event)
    {
    		// Each call pairs one entity type with ON_GROUND placement, the
    		// MOTION_BLOCKING_NO_LEAVES heightmap and canMobSpawn. A refusal is swallowed per
    		// call, so one failure does not stop the rest.
    		overrideSpawnRegistry(EntityType.field_200748_an, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, ModDungeons::canMobSpawn);
        overrideSpawnRegistry(EntityType.field_200748_an, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, ModDungeons::canMobSpawn);
        overrideSpawnRegistry(EntityType.field_200741_ag, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, ModDungeons::canMobSpawn);
        overrideSpawnRegistry(EntityType.field_200725_aD, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, ModDungeons::canMobSpawn);
        overrideSpawnRegistry(EntityType.field_200759_ay, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, ModDungeons::canMobSpawn);
    }
    
    private <T extends MobEntity> void overrideSpawnRegistry(EntityType<T> entityTypeIn, EntitySpawnPlacementRegistry.PlacementType placementType,
			Heightmap.Type heightMapType, EntitySpawnPlacementRegistry.IPlacementPredicate<T> pred) {
    		// Only IllegalStateException is caught; any other exception from the registry still
    		// propagates out of setup.
    		try {
    			EntitySpawnPlacementRegistry.func_209343_a(entityTypeIn, placementType, heightMapType, pred);
    		} catch (IllegalStateException e) {
    			// registration refused; keep the existing placement
    		}
	}

	// Spawner spawns skip the light level check
	public static boolean canMobSpawn(EntityType<? extends MonsterEntity> entityType, IWorld world, SpawnReason spawnReason, BlockPos blockPos,
            Random rand) {
        // The checks run in order: not peaceful, then a SPAWNER reason or
        // MonsterEntity.func_223323_a, then MobEntity.func_223315_a. Because || short-circuits, a
        // SPAWNER spawn never reaches func_223323_a, while a reason such as NATURAL must pass it.
        // Every reason still has to pass the last check.
        return world.func_175659_aa() != Difficulty.PEACEFUL
                && (spawnReason == SpawnReason.SPAWNER || MonsterEntity.func_223323_a(world, blockPos, rand))
                && MobEntity.func_223315_a(entityType, world, spawnReason, blockPos, rand);
    }
    
    private void doClientStuff(final FMLClientSetupEvent event) {
    }

    private void enqueueIMC(final InterModEnqueueEvent event)
    {
    }

    private void processIMC(final InterModProcessEvent event)
    {
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void livingSpawnEvent(LivingSpawnEvent.CheckSpawn event) {
    		if (event.getSpawnReason() == SpawnReason.SPAWNER) {
    			// A null tile entity at the spawner's position skips everything below.
    			TileEntity te = event.getWorld().func_175625_s(event.getSpawner().func_177221_b());
    			if (te != null) {
    				// A zero or negative "key" leaves the mob unarmed.
    				int keyIndex = te.getTileData().func_74762_e("key");
    				if (keyIndex > 0) {
    					// nextInt(8) yields 0 to 7, so about one spawn in eight (12.5%) from a
    					// keyed spawner gets a rune.
    					if (event.getWorld().func_201674_k().nextInt(8) == 0) {
    						// The cast expects a MobEntity; any other entity type would throw
    						// ClassCastException here.
    						MobEntity mob = (MobEntity)event.getEntity();
    					    ItemStack itemStack = new ItemStack(ModItems.arcaneRune);
    					    // The spawner's key is copied onto the stack: key 3 gives a rune with
    					    // index 3.
    					    ArcaneRuneItem.setKeyIndex(itemStack, keyIndex);
    					    mob.func_184611_a(Hand.OFF_HAND, itemStack);
    					    mob.func_184642_a(EquipmentSlotType.OFFHAND, 1.0F);
    					}
    				}
    			}
    		}
    }
    
    /**
     * Prefixes a bare name with MODID, so "arcane_rune" becomes "tekdungeons:arcane_rune".
     */
    public static <T extends IForgeRegistryEntry<T>> T setupEntry(T entry, String name) {
        return setupEntry(entry, new ResourceLocation(MODID, name));
    }

    /**
     * Returns the same entry, so calls can sit inline inside registerAll.
     */
    public static <T extends IForgeRegistryEntry<T>> T setupEntry(T entry, ResourceLocation registryName) {
  	  entry.setRegistryName(registryName);
  	  return entry;
  }

}
