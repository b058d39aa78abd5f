// Stand-in for Minecraft 1.14.4's IStructurePieceType: how a saved piece of one type is read back, registered by name.
package net.minecraft.world.gen.feature.structure;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.gen.feature.template.TemplateManager;

public interface IStructurePieceType {
    BiMap<String, IStructurePieceType> REGISTRY = HashBiMap.create();

    StructurePiece load(TemplateManager templates, CompoundNBT nbt);

    static IStructurePieceType func_214750_a(IStructurePieceType type, String name) {
        REGISTRY.put(name.toLowerCase(), type);
        return type;
    }

    /** Reads a piece written by StructurePiece.write, through the type registered under its id. */
    static StructurePiece read(TemplateManager templates, CompoundNBT nbt) {
        return REGISTRY.get(nbt.func_74779_i("id")).load(templates, nbt);
    }
}
