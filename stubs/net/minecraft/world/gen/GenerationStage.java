// Stand-in for Minecraft 1.14.4's GenerationStage: the decoration stage the mod uses.
package net.minecraft.world.gen;

public class GenerationStage {
    public enum Decoration {
        UNDERGROUND_STRUCTURES
    }
}
