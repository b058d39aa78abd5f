// Stand-in for Minecraft 1.14.4's IntArrayNBT.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayNBT implements INBT {
    public final int[] value;

    public IntArrayNBT(int[] value) {
        this.value = value;
    }

    public byte getId() { return 11; }

    /**
     * This prints [1, 2], while Minecraft prints [I;1,2].
     */
    public String toString() { return Arrays.toString(value); }
}
