// Stand-in for Minecraft 1.14.4's IPlacementConfig.
package net.minecraft.world.gen.placement;

import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

public interface IPlacementConfig {
    <T> Dynamic<T> func_214719_a(DynamicOps<T> ops);
}
