// Stand-in for Minecraft 1.14.4's Material: only whether it is solid.
package net.minecraft.block.material;

/**
 * Only solidity is kept; the game's Material also tracks liquids and movement blocking.
 */
public class Material {
    public static final Material AIR = new Material(false);
    public static final Material LAVA = new Material(false);
    public static final Material WEB = new Material(false);
    public static final Material field_151576_e = new Material(true);
    public static final Material field_151592_s = new Material(true);

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() { return solid; }
}
