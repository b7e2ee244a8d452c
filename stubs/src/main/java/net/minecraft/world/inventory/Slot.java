// Stand-in for the game's slots.
package net.minecraft.world.inventory;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

public class Slot {
	public final int x;
	public final int y;
	private final Supplier<ItemStack> item;

	/**
	 * Items come from a supplier, not a container.
	 */
	public Slot(Supplier<ItemStack> item, int x, int y) {
		this.item = item;
		this.x = x;
		this.y = y;
	}

	public ItemStack getItem() { return item.get(); }
}
