// Stand-in for Minecraft 1.14.4's WeightedSpawnerEntity: one weighted entry of a spawner's mobs.
package net.minecraft.util;

import net.minecraft.nbt.CompoundNBT;

public class WeightedSpawnerEntity {
    private final CompoundNBT nbt;
    public final int weight;

    public WeightedSpawnerEntity() {
        // The entity tag is empty here, while Minecraft's default holds a pig id.
        this(1, new CompoundNBT());
    }

    public WeightedSpawnerEntity(int weight, CompoundNBT nbt) {
        this.weight = weight;
        this.nbt = nbt;
    }

    public CompoundNBT func_185277_b() { return nbt; }

    public CompoundNBT func_185278_a() {
        CompoundNBT tag = new CompoundNBT();
        tag.func_218657_a("Entity", nbt);
        tag.func_74768_a("Weight", weight);
        return tag;
    }
}
