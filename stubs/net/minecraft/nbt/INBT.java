// Stand-in for Minecraft 1.14.4's INBT: one NBT tag, known by its type id.
package net.minecraft.nbt;

public interface INBT {
    byte getId();
}
