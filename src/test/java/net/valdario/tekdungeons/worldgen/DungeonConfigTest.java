/*
 * Checks that a DungeonConfig's chance survives writing to NBT and reading back, and that reading
 * a compound with no chance entry yields 0 instead of failing.
 */
package net.valdario.tekdungeons.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.mojang.datafixers.Dynamic;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTDynamicOps;

class DungeonConfigTest {
    @Test
    void chanceSurvivesSerializeAndMissingChanceReadsZero() {
        assertEquals(5, DungeonConfig.deserialize(new DungeonConfig(5).func_214719_a(NBTDynamicOps.INSTANCE)).chance);
        assertEquals(0, DungeonConfig.deserialize(new Dynamic<>(NBTDynamicOps.INSTANCE, new CompoundNBT())).chance);
    }
}
