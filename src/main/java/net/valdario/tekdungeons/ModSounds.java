/*
 * Registers five arcane wall sound events on the mod bus and exposes each one through an
 * ObjectHolder field. Each field's id must match a name given to createSoundEvent under the
 * tekdungeons namespace, or that field stays null.
 */
package net.valdario.tekdungeons;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSounds   {
	
    @ObjectHolder(value = "tekdungeons:arcane_wall_drone")
    public static SoundEvent arcaneWallDrone = null;
    @ObjectHolder(value = "tekdungeons:arcane_wall_flare")
    public static SoundEvent arcaneWallFlare = null;
    @ObjectHolder(value = "tekdungeons:arcane_wall_open")
    public static SoundEvent arcaneWallOpen = null;
    @ObjectHolder(value = "tekdungeons:arcane_wall_open_done")
    public static SoundEvent arcaneWallOpenDone = null;
    @ObjectHolder(value = "tekdungeons:arcane_wall_close")
    public static SoundEvent arcaneWallClose = null;
    
	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// The names here map one to one onto the five fields above, so a new sound needs both an
		// entry here and a matching field.
		event.getRegistry().registerAll(
			createSoundEvent("arcane_wall_drone"),
			createSoundEvent("arcane_wall_flare"),
			createSoundEvent("arcane_wall_open"),
			createSoundEvent("arcane_wall_open_done"),
			createSoundEvent("arcane_wall_close")
		);
	}

	private static SoundEvent createSoundEvent(final String soundName) {
		final ResourceLocation soundID = new ResourceLocation(ModDungeons.MODID, soundName);
		// One ResourceLocation serves as both the sound id and the registry name:
		// "arcane_wall_open" becomes "tekdungeons:arcane_wall_open" for both.
		return new SoundEvent(soundID).setRegistryName(soundID);
	}

}
