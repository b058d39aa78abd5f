// Stand-in for Minecraft 1.14.4's numeric NBT tags (byte 1, short 2, int 3, long 4, float 5, double 6) in one class.
package net.minecraft.nbt;

public class NumberNBT implements INBT {
    private final byte id;
    public final Number value;

    public NumberNBT(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public byte getId() { return id; }

    public String toString() { return value.toString(); }
}
