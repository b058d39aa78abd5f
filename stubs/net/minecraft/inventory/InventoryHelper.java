// Stand-in for Minecraft 1.14.4's InventoryHelper: drops a stack into the world.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        world.drops.add(stack);
    }
}
