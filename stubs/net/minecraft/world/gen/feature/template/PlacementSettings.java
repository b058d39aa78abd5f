// Stand-in for Minecraft 1.14.4's PlacementSettings: how a template is turned and which blocks it leaves out.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

public class PlacementSettings {
    private Rotation rotation = Rotation.NONE;
    private final List<BlockIgnoreStructureProcessor> processors = new ArrayList<>();

    public PlacementSettings func_186220_a(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    /** Only Mirror.NONE exists in the stand-in. */
    public PlacementSettings func_186214_a(Mirror mirror) {
        return this;
    }

    public PlacementSettings func_215222_a(BlockIgnoreStructureProcessor processor) {
        processors.add(processor);
        return this;
    }

    public Rotation getRotation() { return rotation; }

    public boolean ignores(Template.BlockInfo info) {
        return processors.stream().anyMatch(p -> p.ignores(info));
    }
}
