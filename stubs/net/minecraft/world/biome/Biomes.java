// Stand-in for Minecraft 1.14.4's Biomes: a few vanilla biomes, registered under minecraft:.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only four of the game's biomes exist here.
 */
public class Biomes {
    public static final Biome PLAINS = register("plains");
    public static final Biome FOREST = register("forest");
    public static final Biome DESERT = register("desert");
    public static final Biome MOUNTAINS = register("mountains");

    private static Biome register(String name) {
        Biome biome = new Biome().setRegistryName(new ResourceLocation(name));
        ForgeRegistries.BIOMES.register(biome);
        return biome;
    }
}
