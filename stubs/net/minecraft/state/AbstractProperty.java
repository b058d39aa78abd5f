// Stand-in for Minecraft 1.14.4's AbstractProperty: holds a property's name and values.
package net.minecraft.state;

import java.util.Collection;

public abstract class AbstractProperty<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final Collection<T> values;

    protected AbstractProperty(String name, Collection<T> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() { return name; }

    public Collection<T> getAllowedValues() { return values; }

    public String toString() { return name; }
}
