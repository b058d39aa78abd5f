// Stand-in for Minecraft 1.14.4's MobEntity: a living entity with drop chances for its equipment.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public final Map<EquipmentSlotType, Float> dropChances = new EnumMap<>(EquipmentSlotType.class);

    public MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }

    public void func_184642_a(EquipmentSlotType slot, float chance) {
        dropChances.put(slot, chance);
    }

    /** A mob stands on a solid block. */
    public static boolean func_223315_a(EntityType<? extends MobEntity> type, IWorld world, SpawnReason reason, BlockPos pos, Random rand) {
        return world.func_180495_p(pos.func_177977_b()).func_200132_m();
    }
}
