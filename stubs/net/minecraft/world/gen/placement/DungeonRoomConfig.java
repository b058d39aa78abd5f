// Stand-in for Minecraft 1.14.4's DungeonRoomConfig: how many tries per chunk.
package net.minecraft.world.gen.placement;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

public class DungeonRoomConfig implements IPlacementConfig {
    public final int chance;

    public DungeonRoomConfig(int chance) {
        this.chance = chance;
    }

    public <T> Dynamic<T> func_214719_a(DynamicOps<T> ops) {
        return new Dynamic<>(ops, ops.createMap(ImmutableMap.of(ops.createString("chance"), ops.createInt(chance))));
    }
}
