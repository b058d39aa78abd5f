// Stand-in for Minecraft 1.14.4's AbstractSpawner: counts down, then spawns its mob around the spawner.
package net.minecraft.world.spawner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.WeightedSpawnerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;

public abstract class AbstractSpawner {
    private int spawnDelay = 20;
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    private int spawnCount = 4;
    private int spawnRange = 4;
    private WeightedSpawnerEntity spawnData = new WeightedSpawnerEntity();
    public final List<WeightedSpawnerEntity> potentials = new ArrayList<>();

    public abstract World func_98271_a();

    public abstract BlockPos func_177221_b();

    public String getEntityId() { return spawnData.func_185277_b().func_74779_i("id"); }

    public void func_200876_a(EntityType<?> type) {
        spawnData.func_185277_b().func_74778_a("id", EntityType.func_200718_a(type).toString());
    }

    /**
     * Reads the keys present; without SpawnData the current mob stays. There are no players or
     * crowds to count here, so RequiredPlayerRange and MaxNearbyEntities are not read.
     */
    public void func_98270_a(CompoundNBT nbt) {
        spawnDelay = read(nbt, "Delay", spawnDelay);
        spawnCount = read(nbt, "SpawnCount", spawnCount);
        minSpawnDelay = read(nbt, "MinSpawnDelay", minSpawnDelay);
        maxSpawnDelay = read(nbt, "MaxSpawnDelay", maxSpawnDelay);
        spawnRange = read(nbt, "SpawnRange", spawnRange);
        if (nbt.func_150297_b("SpawnData", 10)) {
            spawnData = new WeightedSpawnerEntity(1, nbt.getCompound("SpawnData"));
        }
        potentials.clear();
        for (INBT tag : nbt.func_150295_c("SpawnPotentials", 10)) {
            CompoundNBT entry = (CompoundNBT) tag;
            potentials.add(new WeightedSpawnerEntity(entry.func_74762_e("Weight"), entry.getCompound("Entity")));
        }
    }

    private static int read(CompoundNBT nbt, String key, int current) {
        return nbt.func_150297_b(key, 99) ? nbt.func_74762_e(key) : current;
    }

    /**
     * One game tick. When the delay has run out, spawnCount mobs are tried at random spots within
     * spawnRange: each spawns where its type's placement rule allows it, after CheckSpawn was
     * posted; then the delay is drawn anew and the next mob picked from the potentials.
     */
    public void tick() {
        if (spawnDelay-- > 0) {
            return;
        }
        World world = func_98271_a();
        Random rand = world.func_201674_k();
        EntityType.func_220327_a(getEntityId()).ifPresent(type -> {
            for (int i = 0; i < spawnCount; i++) {
                BlockPos at = func_177221_b().func_177982_a(rand.nextInt(2 * spawnRange + 1) - spawnRange, rand.nextInt(3) - 1,
                        rand.nextInt(2 * spawnRange + 1) - spawnRange);
                if (EntitySpawnPlacementRegistry.canSpawnAt(type, world, SpawnReason.SPAWNER, at, rand)) {
                    LivingEntity mob = (LivingEntity) type.create(world);
                    MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.CheckSpawn(mob, world, this, SpawnReason.SPAWNER));
                    world.entities.add(mob);
                }
            }
        });
        spawnDelay = minSpawnDelay + rand.nextInt(Math.max(1, maxSpawnDelay - minSpawnDelay));
        if (!potentials.isEmpty()) {
            spawnData = potentials.get(rand.nextInt(potentials.size()));
        }
    }
}
