// Stand-in for the game's screenshots.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;

public final class Screenshot {
	/**
	 * Downscale is ignored, and success never calls back, unlike the game.
	 */
	public static void grab(File gameDirectory, String name, BufferedImage target, int downscale, Consumer<Component> callback) {
		File file = new File(gameDirectory, "screenshots/" + name);
		file.getParentFile().mkdirs();
		try {
			ImageIO.write(target, "png", file);
		} catch (IOException e) {
			callback.accept(Component.literal(e.toString()));
		}
	}
}
