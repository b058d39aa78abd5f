// Stand-in for Minecraft 1.14.4's StructurePiece: one part of a structure, saved with its type's id.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;

public abstract class StructurePiece {
    private final IStructurePieceType type;
    protected int componentType;
    protected MutableBoundingBox field_74887_e;

    protected StructurePiece(IStructurePieceType type, int componentType) {
        this.type = type;
        this.componentType = componentType;
    }

    public StructurePiece(IStructurePieceType type, CompoundNBT nbt) {
        this(type, nbt.func_74762_e("GD"));
        int[] box = nbt.func_74759_k("BB");
        if (box.length == 6) {
            this.field_74887_e = new MutableBoundingBox(box[0], box[1], box[2], box[3], box[4], box[5]);
        }
    }

    public final CompoundNBT write() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("id", IStructurePieceType.REGISTRY.inverse().get(type));
        MutableBoundingBox box = field_74887_e;
        // No facing is written, unlike the game, which also stores the piece's orientation under
        // O.
        nbt.func_74783_a("BB", new int[] { box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ });
        nbt.func_74768_a("GD", componentType);
        func_143011_b(nbt);
        return nbt;
    }

    /** Writes the piece's own tags. */
    protected abstract void func_143011_b(CompoundNBT nbt);

    /** False drops the piece from its structure. */
    public abstract boolean func_74875_a(IWorld world, Random rand, MutableBoundingBox box, ChunkPos chunkPos);

    public MutableBoundingBox getBoundingBox() { return field_74887_e; }

    /** Sets a chest inside box, unless one stands there already, to be filled from lootTable. */
    protected boolean func_191080_a(IWorld world, MutableBoundingBox box, Random rand, BlockPos pos, ResourceLocation lootTable, @Nullable BlockState state) {
        if (!box.contains(pos) || world.func_180495_p(pos).func_177230_c() == Blocks.field_150486_ae) {
            return false;
        }
        // With no state given the chest keeps its default facing, and rand goes unused, so no loot
        // seed is set; the game turns the chest away from solid neighbours and seeds its loot from
        // rand.
        world.func_180501_a(pos, state == null ? Blocks.field_150486_ae.func_176223_P() : state, 2);
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof ChestTileEntity) {
            ((ChestTileEntity) tileEntity).setLootTable(lootTable);
        }
        return true;
    }
}
