// Stand-in for Minecraft 1.14.4's StructureStart: the pieces of one structure begun in a chunk.
package net.minecraft.world.gen.feature.structure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class StructureStart {
    protected final List<StructurePiece> field_75075_a = new ArrayList<>();
    /** Seeded from the world seed and the chunk, so a start is laid out the same each time. */
    protected final Random field_214631_d;
    protected MutableBoundingBox bounds;

    public StructureStart(Structure<?> structure, int chunkX, int chunkZ, Biome biome, MutableBoundingBox box, int references, long seed) {
        this.field_214631_d = ChunkGenerator.chunkRandom(seed, chunkX, chunkZ);
        this.bounds = box;
    }

    public abstract void func_214625_a(ChunkGenerator<?> generator, TemplateManager templates, int chunkX, int chunkZ, Biome biome);

    public List<StructurePiece> getComponents() { return field_75075_a; }

    public MutableBoundingBox getBoundingBox() { return bounds; }

    protected void func_202500_a() {
        if (!field_75075_a.isEmpty()) {
            MutableBoundingBox first = field_75075_a.get(0).getBoundingBox();
            bounds = new MutableBoundingBox(first.minX, first.minY, first.minZ, first.maxX, first.maxY, first.maxZ);
            field_75075_a.forEach(piece -> bounds.expandTo(piece.getBoundingBox()));
        }
    }

    /** Places the pieces reaching into the chunk; a piece that answers false is dropped. */
    public void generateStructure(IWorld world, Random rand, MutableBoundingBox chunkBox, ChunkPos chunkPos) {
        for (Iterator<StructurePiece> it = field_75075_a.iterator(); it.hasNext();) {
            StructurePiece piece = it.next();
            if (piece.getBoundingBox().intersects(chunkBox) && !piece.func_74875_a(world, rand, chunkBox, chunkPos)) {
                it.remove();
            }
        }
        func_202500_a();
    }
}
