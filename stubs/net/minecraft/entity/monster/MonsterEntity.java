// Stand-in for Minecraft 1.14.4's MonsterEntity: a hostile mob that spawns in the dark.
package net.minecraft.entity.monster;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class MonsterEntity extends MobEntity {
    public MonsterEntity(EntityType<? extends MonsterEntity> type, World world) {
        super(type, world);
    }

    /** The darker the spot, the likelier: light 0 always passes, light 8 and up never. */
    public static boolean func_223323_a(IWorld world, BlockPos pos, Random rand) {
        return world.getLight(pos) <= rand.nextInt(8);
    }
}
