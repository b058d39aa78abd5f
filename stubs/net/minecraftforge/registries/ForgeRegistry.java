// Stand-in for Forge 28's ForgeRegistry: entries kept in registration order; a name is taken once.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> superType) {
        this.superType = superType;
    }

    public Class<V> getRegistrySuperType() { return superType; }

    public void register(V value) {
        if (value.getRegistryName() == null || entries.putIfAbsent(value.getRegistryName(), value) != null) {
            throw new IllegalArgumentException("Cannot register " + value + " under " + value.getRegistryName());
        }
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    /**
     * An unknown name gives null here, where Forge gives the registry's default entry if it has
     * one.
     */
    public V getValue(ResourceLocation key) { return entries.get(key); }

    public Collection<V> getValues() { return entries.values(); }
}
