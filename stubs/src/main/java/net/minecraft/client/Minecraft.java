// Stand-in for the game client, with its one-player world.
package net.minecraft.client;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public final class Minecraft {
	private static Minecraft instance;
	public final Gui gui = new Gui();
	public final LocalPlayer player = new LocalPlayer();
	public final MouseHandler mouseHandler = new MouseHandler();
	public final GameRenderer gameRenderer = new GameRenderer(new BufferedImage(854, 480, BufferedImage.TYPE_INT_RGB));
	public final Level level = new Level();
	public final File gameDirectory;
	public HitResult hitResult;
	private boolean running = true;

	public Minecraft(File gameDirectory) {
		this.gameDirectory = gameDirectory;
		instance = this;
	}

	public static Minecraft getInstance() { return instance; }
	/**
	 * The GUI scale is fixed at 2 here, while the game derives it from the window size and
	 * options.
	 */
	public Window getWindow() { return new Window(2); }
	public void stop() { running = false; }

	public void run() {
		while (running) {
			tick();
		}
	}

	public void tick() {
		hitResult = null; // a miss
		double[] p = player.pos;
		double yaw = Math.toRadians(p[3]), pitch = Math.toRadians(p[4]), flat = Math.cos(pitch);
		// Reach is fixed at 4.5 blocks, and the ray is sampled every 0.01 from an eye 1.62 above
		// the feet rather than traced exactly.
		for (double d = 0; hitResult == null && d <= 4.5; d += 0.01) {
			BlockPos pos = BlockPos.containing(p[0] - Math.sin(yaw) * flat * d, p[1] + 1.62 - Math.sin(pitch) * d, p[2] + Math.cos(yaw) * flat * d);
			hitResult = level.getBlockState(pos) == BlockState.AIR ? null : new BlockHitResult(pos);
		}

		ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
		Graphics2D g = gameRenderer.mainRenderTarget.createGraphics();
		g.scale(2, 2);
		g.clearRect(0, 0, 427, 240);
		g.setFont(g.getFont().deriveFont(8F));
		if (gui.screen != null) {
			gui.screen.render(g, (int) mouseHandler.xpos / 2, (int) mouseHandler.ypos / 2);
		}

		g.dispose();
	}

	public record Window(double getGuiScale) {}

	public record GameRenderer(BufferedImage mainRenderTarget) {}

	public static final class Level extends HashMap<BlockPos, BlockState> {
		public BlockState getBlockState(BlockPos pos) { return getOrDefault(pos, BlockState.AIR); }
		public Level registryAccess() { return this; } // the world is its own registry access
		/**
		 * This ignores the registry name and returns the enchantment lookup, where the game
		 * resolves the named registry.
		 */
		public Registries.Lookup lookupOrThrow(String registry) { return Registries.ENCHANTMENTS; }
	}

	public static final class Gui {
		public final Gui hud = this; // the HUD too; no chat is kept
		private Screen screen;

		public Screen screen() { return screen; }
		public Object overlay() { return null; }
		public Gui getChat() { return this; }
		public void clearMessages(boolean history) {}

		public void setScreen(Screen screen) { this.screen = screen; }
	}

	public final class LocalPlayer extends Player {
		public final LocalPlayer connection = this; // runs the commands itself

		/**
		 * Runs the command locally instead of sending it to a server. Commands other than those
		 * listed fail with IllegalArgumentException, and failures are printed instead of shown in
		 * chat.
		 */
		public void sendCommand(String command) {
			String[] a = command.split(" ");
			try {
				switch (a[0]) {
					case "gamemode", "difficulty", "time" -> {}
					case "clear" -> Arrays.fill(inventory, null);
					case "setblock", "fill" -> {
						BlockPos from = at(a, 1), to = at(a, a.length - 4);
						BlockState block = Objects.requireNonNull(BlockState.BY_ID.get(a[a.length - 1].replace("minecraft:", "")));
						for (int x = from.x(); x <= to.x(); x++) { // lower corner first
							for (int y = from.y(); y <= to.y(); y++) {
								for (int z = from.z(); z <= to.z(); z++) {
									level.put(new BlockPos(x, y, z), block);
								}
							}
						}
					}
					case "tp" -> {
						double[] to = pos.clone();
						for (int i = 2; i < a.length; i++) {
							to[i - 2] = at(a[i], pos[i - 2]);
						}

						pos = to;
					}
					case "give" -> {
						String[] parts = a[2].split("\""); // the item, then enchantment ids and levels
						ItemStack stack = new ItemStack(Objects.requireNonNull(Item.BY_ID.get(parts[0].replaceAll("minecraft:|\\[.*", ""))));
						for (int i = 1; i < parts.length; i += 2) {
							stack.enchantments().put(level.lookupOrThrow(Registries.ENCHANTMENT).get(parts[i]).orElseThrow(), Integer.parseInt(parts[i + 1].replaceAll("\\D", "")));
						}

						inventory[Arrays.asList(inventory).indexOf(null)] = stack;
					}
					default -> throw new IllegalArgumentException();
				}
			} catch (RuntimeException e) {
				System.out.println("Error in /" + command + ": " + e);
			}
		}

		private BlockPos at(String[] a, int from) {
			return BlockPos.containing(at(a[from], pos[0]), at(a[from + 1], pos[1]), at(a[from + 2], pos[2]));
		}

		private static double at(String value, double current) {
			return (value.startsWith("~") ? current : 0) + Double.parseDouble(value.equals("~") ? "0" : value.replace("~", ""));
		}
	}
}
