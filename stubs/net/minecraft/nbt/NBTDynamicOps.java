// Stand-in for Minecraft 1.14.4's NBTDynamicOps: DataFixerUpper's DynamicOps over NBT tags.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Optional;

import com.mojang.datafixers.types.DynamicOps;

/**
 * Covers just these five ops; the game's class also builds and merges lists and streams.
 */
public class NBTDynamicOps implements DynamicOps<INBT> {
    public static final NBTDynamicOps INSTANCE = new NBTDynamicOps();

    public INBT createMap(Map<INBT, INBT> map) {
        CompoundNBT compound = new CompoundNBT();
        map.forEach((key, value) -> compound.func_218657_a(key.toString(), value));
        return compound;
    }

    public INBT createString(String value) { return new StringNBT(value); }

    public INBT createInt(int value) { return new NumberNBT((byte) 3, value); }

    public Optional<INBT> get(INBT input, String key) {
        return input instanceof CompoundNBT ? Optional.ofNullable(((CompoundNBT) input).get(key)) : Optional.empty();
    }

    public Optional<Number> getNumberValue(INBT input) {
        return input instanceof NumberNBT ? Optional.of(((NumberNBT) input).value) : Optional.empty();
    }
}
