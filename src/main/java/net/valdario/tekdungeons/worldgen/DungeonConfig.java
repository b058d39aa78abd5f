/*
 * Placement config holding a single int, chance, which is saved and loaded through a Dynamic map
 * under the key "chance".
 */
package net.valdario.tekdungeons.worldgen;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

import net.minecraft.world.gen.placement.IPlacementConfig;

public class DungeonConfig implements IPlacementConfig {
	public final int chance;

	public DungeonConfig(int chance) {
		this.chance = chance;
	}

	public <T> Dynamic<T> func_214719_a(DynamicOps<T> ops) {
		// Writes a one-entry map under the same key that deserialize reads back.
		return new Dynamic(ops, ops.createMap(ImmutableMap.of(ops.createString("chance"), ops.createInt(this.chance))));
	}

	public static <T> DungeonConfig deserialize(Dynamic<T> dynamic) {
		// A missing "chance" falls back to 0 instead of failing.
		int chance = dynamic.get("chance").asInt(0);
		return new DungeonConfig(chance);
	}
}
