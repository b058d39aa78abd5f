// Stand-in for Minecraft 1.14.4's CompoundNBT: named tags; a missing number reads 0, a missing string "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    public final Map<String, INBT> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public INBT func_218657_a(String key, INBT value) { return tags.put(key, value); }
    public void func_74768_a(String key, int value) { tags.put(key, new NumberNBT((byte) 3, value)); }
    public void func_74777_a(String key, short value) { tags.put(key, new NumberNBT((byte) 2, value)); }
    public void func_74757_a(String key, boolean value) { tags.put(key, new NumberNBT((byte) 1, (byte) (value ? 1 : 0))); }
    public void func_74778_a(String key, String value) { tags.put(key, new StringNBT(value)); }
    public void func_74783_a(String key, int[] value) { tags.put(key, new IntArrayNBT(value)); }

    public INBT get(String key) { return tags.get(key); }

    /**
     * Prints the map as Java does, {key=value, ...}, not in Minecraft's {key:value,...} form.
     */
    public String toString() { return tags.toString(); }

    /** Type 99 stands for any number, as in Minecraft. */
    public boolean func_150297_b(String key, int type) {
        INBT tag = tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag instanceof NumberNBT);
    }

    public int func_74762_e(String key) { return func_150297_b(key, 99) ? ((NumberNBT) get(key)).value.intValue() : 0; }
    public boolean func_74767_n(String key) { return func_74762_e(key) != 0; }
    public String func_74779_i(String key) { return func_150297_b(key, 8) ? get(key).toString() : ""; }
    public int[] func_74759_k(String key) { return func_150297_b(key, 11) ? ((IntArrayNBT) get(key)).value : new int[0]; }
    public CompoundNBT getCompound(String key) { return func_150297_b(key, 10) ? (CompoundNBT) get(key) : new CompoundNBT(); }

    /** The list under key if its elements have the given type, else an empty list. */
    public ListNBT func_150295_c(String key, int type) {
        INBT tag = get(key);
        if (tag instanceof ListNBT && (((ListNBT) tag).isEmpty() || ((ListNBT) tag).get(0).getId() == type)) {
            return (ListNBT) tag;
        }
        return new ListNBT();
    }
}
