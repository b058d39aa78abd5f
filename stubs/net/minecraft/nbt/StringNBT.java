// Stand-in for Minecraft 1.14.4's StringNBT.
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String value;

    public StringNBT(String value) {
        this.value = value;
    }

    public byte getId() { return 8; }

    /**
     * This is unquoted, while Minecraft quotes and escapes it.
     */
    public String toString() { return value; }
}
