// Stand-in for Minecraft 1.14.4's EnumProperty: some or all constants of an enum.
package net.minecraft.state;

import java.util.Arrays;

public class EnumProperty<T extends Enum<T>> extends AbstractProperty<T> {
    @SafeVarargs
    protected EnumProperty(String name, T... values) {
        super(name, Arrays.asList(values));
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) {
        return new EnumProperty<>(name, type.getEnumConstants());
    }
}
