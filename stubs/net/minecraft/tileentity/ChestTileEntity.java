// Stand-in for Minecraft 1.14.4's ChestTileEntity: the loot table it is filled from when first opened.
package net.minecraft.tileentity;

import net.minecraft.util.ResourceLocation;

public class ChestTileEntity extends TileEntity {
    private ResourceLocation lootTable;

    public void setLootTable(ResourceLocation lootTable) {
        this.lootTable = lootTable;
    }

    public ResourceLocation getLootTable() { return lootTable; }
}
