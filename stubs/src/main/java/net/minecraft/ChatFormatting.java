// Stand-in for the game's chat colours.
package net.minecraft;

public enum ChatFormatting {
	DARK_GRAY(0x555555), GRAY(0xAAAAAA), GOLD(0xFFAA00), GREEN(0x55FF55), RED(0xFF5555);

	public final int rgb;

	ChatFormatting(int rgb) { this.rgb = rgb; }
}
