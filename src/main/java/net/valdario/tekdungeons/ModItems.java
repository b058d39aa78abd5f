/*
 * Registers the mod's single item, an ArcaneRuneItem named arcane_rune, on the mod bus. Forge
 * fills arcaneRune from the matching ObjectHolder id, and the field stays null until then.
 */
package net.valdario.tekdungeons;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems
{
    @ObjectHolder(value = "tekdungeons:arcane_rune")
    public static ArcaneRuneItem arcaneRune = null;
    
    /** Register the items here
     */
    @SubscribeEvent
    public static void onRegisterItems(final RegistryEvent.Register<Item> event)
    {
    	 	// The name passed to setupEntry must match the ObjectHolder id above, or arcaneRune is
    	 	// never filled.
    	 	event.getRegistry().registerAll(
    			 ModDungeons.setupEntry(new ArcaneRuneItem(new Item.Properties()), "arcane_rune")
    	    );
    }

    public static void registerModels() {
    }
}
