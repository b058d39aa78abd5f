package net.valdario.tekdungeons;

import java.nio.file.Paths;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The mod, loaded once per test run from the compiled classes the way the host loads it. */
public final class LoadedMod {
    public static final ModLoader MOD = load();

    private static ModLoader load() {
        try {
            return ModLoader.load(Paths.get("target/classes"), Dist.DEDICATED_SERVER);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A world of stone below y 64 and air above. */
    public static World world(boolean client) {
        World world = new World(client, 1L);
        world.terrain = pos -> (pos.func_177956_o() < 64 ? Blocks.STONE : Blocks.field_150350_a).func_176223_P();
        return world;
    }

    static PlayerEntity player(World world, ItemStack held) {
        PlayerEntity player = new PlayerEntity(world);
        player.func_184611_a(Hand.MAIN_HAND, held);
        return player;
    }

    static ItemStack withKey(ItemStack stack, int key) {
        ArcaneRuneItem.setKeyIndex(stack, key);
        return stack;
    }
}
