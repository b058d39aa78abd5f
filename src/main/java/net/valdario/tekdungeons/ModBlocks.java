/*
 * Registers the wall and lock blocks and their block items on the mod event bus. ObjectHolder
 * fills the two static fields from tekdungeons:arcane_wall and tekdungeons:arcane_lock, and the
 * other classes compare blocks against these fields. registerItemBlocks reads the fields, so it
 * relies on them being filled by the time items are registered.
 */
package net.valdario.tekdungeons;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Rarity;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBlocks {

    @ObjectHolder("tekdungeons:arcane_wall")
    public static ArcaneWallBlock arcaneWallBlock = null;

    @ObjectHolder("tekdungeons:arcane_lock")
    public static ArcaneLockBlock arcaneLockBlock = null;


    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        System.out.println("Registering Blocks");

        // The wall gets -1 for its first strength value, the same figure ArcaneLockBlock returns
        // while a wall stands above it, plus a very large second value. The lock gets 0.5 and a
        // value of 12.
        event.getRegistry().registerAll(
                ModDungeons.setupEntry(new ArcaneWallBlock(Block.Properties.func_200945_a(Material.field_151592_s)
                        .func_200948_a(-1.0f, 3.6000008E06F)
                        .func_222380_e()
                        .func_200947_a(SoundType.field_185853_f)),
                        "arcane_wall"),

                ModDungeons.setupEntry(new ArcaneLockBlock(Block.Properties.func_200945_a(Material.field_151576_e)
                        .func_200943_b(0.5F)
                        .func_200951_a(12)), "arcane_lock")
        );
    }

    @SubscribeEvent
    public static void registerItemBlocks(RegistryEvent.Register<Item> event) {
        // Both items take their block's registry name, so each item's name matches its block. Only
        // the wall item is marked RARE.
        event.getRegistry().registerAll(
                new BlockItem(arcaneWallBlock, new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_208103_a(Rarity.RARE)).setRegistryName(arcaneWallBlock.getRegistryName()),
                new BlockItem(arcaneLockBlock, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName(arcaneLockBlock.getRegistryName())
        );
    }

    public static void registerModels() {
    }
}
