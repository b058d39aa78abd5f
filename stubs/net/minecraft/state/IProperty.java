// Stand-in for Minecraft 1.14.4's IProperty: a named block state property with its allowed values.
package net.minecraft.state;

import java.util.Collection;
import java.util.Locale;
import java.util.Optional;

public interface IProperty<T extends Comparable<T>> {
    String getName();

    Collection<T> getAllowedValues();

    default String getName(T value) {
        return value.toString().toLowerCase(Locale.ROOT);
    }

    default Optional<T> parseValue(String value) {
        return getAllowedValues().stream().filter(v -> getName(v).equals(value)).findFirst();
    }
}
