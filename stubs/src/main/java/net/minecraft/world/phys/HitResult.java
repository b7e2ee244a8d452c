// Stand-in for the game's crosshair targets.
package net.minecraft.world.phys;

public interface HitResult {
	Type getType();

	enum Type { MISS, BLOCK }
}
