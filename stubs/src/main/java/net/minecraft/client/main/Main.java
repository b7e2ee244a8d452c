// Stand-in for the game's launcher.
package net.minecraft.client.main;

import java.io.File;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.Agent;
import net.minecraft.client.Minecraft;

public final class Main {
	/**
	 * Only --gameDir is read; without it the directory is run.
	 */
	public static void main(String[] args) throws Exception {
		int dir = List.of(args).indexOf("--gameDir") + 1;
		Minecraft client = new Minecraft(new File(dir > 0 ? args[dir] : "run"));
		for (String entrypoint : Agent.CLIENT_ENTRYPOINTS) {
			((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
			System.out.println("Called client entrypoint " + entrypoint);
		}

		client.run();
	}
}
