// Stand-in for the game's screens.
package net.minecraft.client.gui.screens;

import java.awt.Graphics2D;

public class Screen {
	public void render(Graphics2D g, int mouseX, int mouseY) {}
}
