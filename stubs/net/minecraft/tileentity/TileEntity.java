// Stand-in for Minecraft 1.14.4's TileEntity: the data a block keeps at its position.
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    private final CompoundNBT tileData = new CompoundNBT();
    protected World world;
    protected BlockPos pos;

    public void setWorldAndPos(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    /** Forge's persistent data, free for mods to use. */
    public CompoundNBT getTileData() { return tileData; }
}
