// Stand-in for Minecraft 1.14.4's SoundType: the set of sounds a block makes.
package net.minecraft.block;

public class SoundType {
    public static final SoundType STONE = new SoundType();
    public static final SoundType field_185853_f = new SoundType();
}
