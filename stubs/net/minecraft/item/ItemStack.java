// Stand-in for Minecraft 1.14.4's ItemStack: a count of one item with an optional tag.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public class ItemStack {
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(Item item) {
        this.item = item;
        this.count = 1;
    }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    public CompoundNBT func_77978_p() { return tag; }

    public void func_190918_g(int amount) { count -= amount; }

    /**
     * The tag is appended here; Minecraft prints only count and item.
     */
    public String toString() { return count + " " + item + (tag == null ? "" : " " + tag); }
}
