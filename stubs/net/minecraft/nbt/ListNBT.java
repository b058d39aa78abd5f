// Stand-in for Minecraft 1.14.4's ListNBT: a list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
    public byte getId() { return 9; }

    public String func_150307_f(int i) { return get(i).toString(); }

    public int getInt(int i) { return ((NumberNBT) get(i)).value.intValue(); }
}
