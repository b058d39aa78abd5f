// Stand-in for Minecraft 1.14.4's ISelectionContext: who asks for a shape (unused by the stand-in).
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
}
