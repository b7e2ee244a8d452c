// Stand-in for the game's container screens: a 176x166 image, centred in the 427x240 GUI.
package net.minecraft.client.gui.screens.inventory;

import java.awt.*;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerScreen<T>> extends Screen {
	public final List<Slot> slots = new ArrayList<>();
	/**
	 * These positions are fixed here, while the game computes them from the screen size.
	 */
	protected int leftPos = 125;
	protected int topPos = 37;

	public T getMenu() { return (T) this; } // the screen is its own menu

	public void render(Graphics2D g, int mouseX, int mouseY) {
		List<Component> tooltip = List.of();
		for (Slot slot : slots) {
			Rectangle box = new Rectangle(leftPos + slot.x, topPos + slot.y, 16, 16);
			g.setColor(Color.GRAY);
			g.draw(box);
			tooltip = slot.getItem() != null && box.contains(mouseX, mouseY) ? slot.getItem().getTooltipLines(null, Minecraft.getInstance().player, null) : tooltip;
		}

		for (int i = 0; i < tooltip.size(); i++) {
			g.setColor(new Color(tooltip.get(i).getColor()));
			g.drawString(tooltip.get(i).getString(), mouseX + 12, mouseY + 16 + i * 10);
		}
	}
}
