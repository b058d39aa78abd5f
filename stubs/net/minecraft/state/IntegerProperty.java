// Stand-in for Minecraft 1.14.4's IntegerProperty: the whole numbers min..max.
package net.minecraft.state;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class IntegerProperty extends AbstractProperty<Integer> {
    protected IntegerProperty(String name, int min, int max) {
        // Unlike Minecraft, this accepts a negative min or a max not above min.
        super(name, IntStream.rangeClosed(min, max).boxed().collect(Collectors.toList()));
    }

    public static IntegerProperty func_177719_a(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }
}
