// Stand-in for Minecraft 1.14.4's LootContext: only its builder, naming the world the loot is for.
package net.minecraft.world.storage.loot;

import net.minecraft.world.World;

public class LootContext {
    public static class Builder {
        public final World world;

        public Builder(World world) {
            this.world = world;
        }
    }
}
