// Stand-in for DataFixerUpper's Dynamic: a value with the ops that read it; get() of a missing key holds no value.
package com.mojang.datafixers;

import java.util.Optional;

import com.mojang.datafixers.types.DynamicOps;

public class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops, T value) {
        this.ops = ops;
        this.value = value;
    }

    public T getValue() { return value; }

    public Dynamic<T> get(String key) {
        return new Dynamic<>(ops, value == null ? null : ops.get(value, key).orElse(null));
    }

    public int asInt(int defaultValue) {
        return Optional.ofNullable(value).flatMap(ops::getNumberValue).map(Number::intValue).orElse(defaultValue);
    }
}
