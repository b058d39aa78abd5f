// Stand-in for Minecraft 1.14.4's IParticleData: a kind of particle.
package net.minecraft.particles;

public interface IParticleData {
}
