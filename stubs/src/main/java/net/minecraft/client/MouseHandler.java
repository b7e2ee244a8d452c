// Stand-in for the game's mouse handler.
package net.minecraft.client;

public class MouseHandler {
	double xpos;
	double ypos;
}
