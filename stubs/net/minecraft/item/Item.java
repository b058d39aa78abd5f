// Stand-in for Minecraft 1.14.4's Item: an item type with its group and rarity.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.ActionResultType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    /** Each block's item, filled in as block items are made. */
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    private final Rarity rarity;

    public Item(Item.Properties properties) {
        this.rarity = properties.rarity;
    }

    public Rarity getRarity() { return rarity; }

    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;

        /** Creative tabs are not modelled. */
        public Properties func_200916_a(ItemGroup group) {
            return this;
        }

        public Properties func_208103_a(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
