// Stand-in for Minecraft 1.14.4's Entity: a thing of some type at a position in a world.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    private final EntityType<?> type;
    protected final World world;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.world = world;
    }

    public EntityType<?> getType() { return type; }
}
