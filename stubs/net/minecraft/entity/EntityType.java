// Stand-in for Minecraft 1.14.4's EntityType: the monster types the mod uses, by id.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> REGISTRY = new HashMap<>();

    public static final EntityType<MonsterEntity> field_200748_an = register("spider");
    public static final EntityType<MonsterEntity> field_200741_ag = register("skeleton");
    public static final EntityType<MonsterEntity> field_200725_aD = register("zombie");
    public static final EntityType<MonsterEntity> field_200759_ay = register("witch");

    private final ResourceLocation key;
    private final BiFunction<EntityType<T>, World, T> factory;

    private EntityType(ResourceLocation key, BiFunction<EntityType<T>, World, T> factory) {
        this.key = key;
        this.factory = factory;
    }

    private static EntityType<MonsterEntity> register(String name) {
        // Each type here makes a plain MonsterEntity, unlike Minecraft, where a zombie type builds
        // a ZombieEntity.
        EntityType<MonsterEntity> type = new EntityType<>(new ResourceLocation(name), MonsterEntity::new);
        REGISTRY.put(type.key, type);
        return type;
    }

    public T create(World world) { return factory.apply(this, world); }

    public static Optional<EntityType<?>> func_220327_a(String key) {
        return Optional.ofNullable(REGISTRY.get(new ResourceLocation(key)));
    }

    public static ResourceLocation func_200718_a(EntityType<?> type) { return type.key; }

    public String toString() { return key.toString(); }
}
