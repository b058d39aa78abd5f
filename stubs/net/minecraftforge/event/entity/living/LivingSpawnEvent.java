// Stand-in for Forge 28's LivingSpawnEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.world.IWorld;
import net.minecraft.world.spawner.AbstractSpawner;
import net.minecraftforge.eventbus.api.Event;

public class LivingSpawnEvent extends Event {
    private final LivingEntity entity;
    private final IWorld world;

    public LivingSpawnEvent(LivingEntity entity, IWorld world) {
        this.entity = entity;
        this.world = world;
    }

    public LivingEntity getEntity() { return entity; }

    public IWorld getWorld() { return world; }

    /** Posted before a mob spawns, with the spawner that made it, if any. */
    public static class CheckSpawn extends LivingSpawnEvent {
        private final AbstractSpawner spawner;
        private final SpawnReason reason;

        public CheckSpawn(LivingEntity entity, IWorld world, AbstractSpawner spawner, SpawnReason reason) {
            super(entity, world);
            this.spawner = spawner;
            this.reason = reason;
        }

        public AbstractSpawner getSpawner() { return spawner; }

        public SpawnReason getSpawnReason() { return reason; }
    }
}
