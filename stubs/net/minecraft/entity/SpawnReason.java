// Stand-in for Minecraft 1.14.4's SpawnReason.
package net.minecraft.entity;

public enum SpawnReason {
    NATURAL, SPAWNER
}
