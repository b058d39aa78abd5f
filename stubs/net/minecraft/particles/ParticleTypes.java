// Stand-in for Minecraft 1.14.4's ParticleTypes.
package net.minecraft.particles;

public class ParticleTypes {
    public static final IParticleData field_197599_J = new IParticleData() { };
}
