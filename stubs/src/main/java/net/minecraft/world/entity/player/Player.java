// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Player {
	public double[] pos = {0.5, 64, 0.5, 0, 0}; // feet x, y, z; yaw (0 faces +z); pitch (down > 0)
	public final ItemStack[] inventory = new ItemStack[36];
}
