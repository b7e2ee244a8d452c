// Stand-in for the game's inventory screen, its slots in the game's order.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

public final class InventoryScreen extends AbstractContainerScreen<InventoryScreen> {
	public InventoryScreen(Player player) {
		// Only main inventory and hotbar slots hold items; the others always show empty.
		slots.add(new Slot(() -> null, 154, 28));
		for (int i = 1; i < 9; i++) {
			slots.add(new Slot(() -> null, i < 5 ? 98 + (i - 1) % 2 * 18 : 8, i < 5 ? 18 + (i - 1) / 2 * 18 : i * 18 - 82));
		}

		for (int i = 9; i < 45; i++) {
			int index = i % 36;
			slots.add(new Slot(() -> player.inventory[index], 8 + i % 9 * 18, i < 36 ? 66 + i / 9 * 18 : 142));
		}

		slots.add(new Slot(() -> null, 77, 62));
	}
}
