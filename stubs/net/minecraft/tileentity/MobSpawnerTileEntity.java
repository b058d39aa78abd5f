// Stand-in for Minecraft 1.14.4's MobSpawnerTileEntity: holds a spawner's logic.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.spawner.AbstractSpawner;

public class MobSpawnerTileEntity extends TileEntity {
    private final AbstractSpawner spawnerLogic = new AbstractSpawner() {
        public World func_98271_a() { return world; }

        public BlockPos func_177221_b() { return pos; }
    };

    public AbstractSpawner func_145881_a() { return spawnerLogic; }
}
