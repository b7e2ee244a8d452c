/*
 * Plays a fixed script of client actions, one step per tick: it waits for a loaded player, uses
 * chat commands to stage a survival scene with three tools and a block ahead, then opens the
 * inventory. It parks the cursor on each hotbar slot so that slot's tooltip renders, screenshots
 * it and finally stops the client. Steps sit in a queue, and the end-of-tick handler runs the head
 * step until it reports done. The waited counter is shared by all wait steps. install must fill
 * the queue and register the handler once.
 */
package dev.brilemex.tooltips;

import dev.brilemex.tooltips.mixin.ContainerScreenAccessor;
import dev.brilemex.tooltips.mixin.MouseHandlerAccessor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.Slot;

/** Stages tools and blocks in survival mode and screenshots their speed and per-block mining times. */
public final class DemoRecorder {
	/**
	 * Order of insertion is the script order; a step stays at the head until its tick returns
	 * true.
	 */
	private static final Deque<Step> steps = new ArrayDeque<>();
	/**
	 * Reset to 0 in tick whenever any step finishes, so each wait step counts from zero.
	 */
	private static int waited;

	private DemoRecorder() {}

	public static boolean enabled() {
		// Boolean.getBoolean is true only when the system property equals "true", ignoring case.
		return Boolean.getBoolean("brilemex_tooltips.demo");
	}

	private static Step hover(int hotbar) {
		return once(client -> {
			Screen screen = client.gui.screen();
			if (!(screen instanceof AbstractContainerScreen<?> container)) {
				return;
			}

			// Offset 36 selects the hotbar row in the inventory menu's slot list, so hotbar 0 maps
			// to slot 36.
			Slot slot = container.getMenu().slots.get(36 + hotbar);
			ContainerScreenAccessor offsets = (ContainerScreenAccessor) container;
			double scale = client.getWindow().getGuiScale();
			MouseHandlerAccessor mouse = (MouseHandlerAccessor) client.mouseHandler;
			// Slot x and y are relative to the screen's left and top, and +8 centres the cursor on
			// the 16-pixel slot. The GUI scale converts GUI units to window pixels; for example,
			// left 100, slot.x 8 and scale 2 give (100 + 8 + 8) * 2 = 232.
			mouse.brilemex_tooltips$setX((offsets.brilemex_tooltips$left() + slot.x + 8) * scale);
			mouse.brilemex_tooltips$setY((offsets.brilemex_tooltips$top() + slot.y + 8) * scale);
		});
	}

	public static void install() {
		// Gate step: it keeps returning false until a player exists and no overlay is shown, which
		// also makes player-dependent commands usable.
		steps.add(client -> client.player != null && client.gui.overlay() == null);
		steps.add(command("gamemode survival"));
		steps.add(command("difficulty peaceful"));
		// 100 ticks is 5 seconds at 20 ticks per second.
		steps.add(wait(100));
		steps.add(once(client -> client.gui.setScreen(null)));
		steps.add(command("time set 6000"));
		steps.add(command("clear @s"));
		// a small demolition zone in front of the player: air everything, put ore at eye level
		steps.add(command("fill ~-2 ~ ~1 ~2 ~3 ~4 air"));
		steps.add(command("setblock ~ ~1 ~2 iron_ore"));
		// face the ore
		steps.add(command("tp @s ~ ~ ~ 0 20"));
		steps.add(command("give @s minecraft:diamond_pickaxe[minecraft:enchantments={\"minecraft:efficiency\":3}]"));
		steps.add(command("give @s minecraft:iron_axe"));
		steps.add(command("give @s minecraft:wooden_shovel"));
		steps.add(wait(30));
		// Removes command feedback from chat before the screenshots.
		steps.add(once(client -> client.gui.hud.getChat().clearMessages(false)));

		steps.add(once(client -> client.gui.setScreen(new InventoryScreen(client.player))));
		// Each hover is followed by a 10-tick wait before its shot, so the tooltip has time to
		// render.
		steps.add(wait(10));
		steps.add(hover(0));
		steps.add(wait(10));
		steps.add(shot("01-picareta"));
		steps.add(hover(1));
		steps.add(wait(10));
		steps.add(shot("02-machado"));
		steps.add(hover(2));
		steps.add(wait(10));
		steps.add(shot("03-pa"));

		// swap the ore for obsidian and show the pickaxe against it
		steps.add(once(client -> client.gui.setScreen(null)));
		steps.add(command("setblock ~ ~1 ~2 obsidian"));
		steps.add(wait(10));
		steps.add(once(client -> client.gui.hud.getChat().clearMessages(false)));
		steps.add(once(client -> client.gui.setScreen(new InventoryScreen(client.player))));
		steps.add(wait(10));
		steps.add(hover(0));
		steps.add(wait(10));
		steps.add(shot("04-obsidiana"));

		steps.add(once(client -> client.gui.setScreen(null)));
		steps.add(command("gamemode creative"));
		steps.add(wait(20));
		steps.add(once(Minecraft::stop));
		ClientTickEvents.END_CLIENT_TICK.register(DemoRecorder::tick);
	}

	private static void tick(Minecraft client) {
		// With an empty queue nothing runs; peek leaves an unfinished step in place for the next
		// tick.
		Step step = steps.peek();
		if (step != null && step.tick(client)) {
			steps.poll();
			waited = 0;
		}
	}

	private static Step wait(int ticks) {
		// Pre-increment means wait(100) finishes on its 100th tick call.
		return client -> ++waited >= ticks;
	}

	private static Step once(Consumer<Minecraft> action) {
		// Returning true makes tick remove it at once, so the action runs exactly one time.
		return client -> {
			action.accept(client);
			return true;
		};
	}

	private static Step command(String command) {
		// Dereferences client.player, so it depends on the gate step having seen a player.
		return once(client -> client.player.connection.sendCommand(command));
	}

	private static Step shot(String name) {
		return once(client -> Screenshot.grab(client.gameDirectory, "demo-" + name + ".png", client.gameRenderer.mainRenderTarget(), 1, message -> {}));
	}

	private interface Step {
		boolean tick(Minecraft client);
	}
}
