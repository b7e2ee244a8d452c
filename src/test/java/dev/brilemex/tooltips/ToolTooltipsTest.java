/*
 * Checks the tooltip lines shown on tool stacks by driving the stub client directly. tooltip
 * places a block, gives the item, ticks once so the crosshair lands on that block, and flattens
 * each line into its text plus a hex colour. The demo test instead launches the whole client with
 * a temporary game directory and reads back the screenshots it leaves there.
 */
package dev.brilemex.tooltips;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolTooltipsTest {
	/** The item's tooltip (+3: with Efficiency 3) aiming at the block. */
	private static String tooltip(String item, String block) {
		Minecraft client = new Minecraft(null);
		// The player starts with feet at (0.5, 64, 0.5) facing +z, so the block lands at (0, 65,
		// 2), which the eye ray at height 65.62 meets after 1.5 blocks.
		client.player.connection.sendCommand("setblock ~ ~1 ~2 " + block);
		// The quote split in give turns this into the item id, the enchantment id and level 3.
		client.player.connection.sendCommand("give @s " + item.replace("+3", "[minecraft:enchantments={\"minecraft:efficiency\":3}]"));
		client.tick();
		return client.player.inventory[0].getTooltipLines(null, client.player, null).stream().map(line -> line.getString() + " #" + Integer.toHexString(line.getColor())).toList().toString();
	}

	@Test
	void pickaxeWithEfficiencyAtIronOre() {
		assertEquals("[Diamond Pickaxe #ffffff, Speed: 8 (18 with Efficiency) #ffaa00, Good for: mineable/pickaxe #aaaaaa, Iron Ore: 0.25 s #55ff55]", tooltip("diamond_pickaxe+3", "iron_ore"));
	}

	@Test
	void efficiencyGoodForAndBreakLines() {
		for (String[] c : new String[][] {
				{"diamond_pickaxe", "obsidian", "Speed: 8 #ffaa00, Good for: mineable/pickaxe #aaaaaa, Obsidian: 9.4 s #55ff55]"},
				{"iron_axe+3", "obsidian", "Obsidian: 250 s, no drop #ff5555]"},
				{"diamond_pickaxe+3", "netherrack", "Netherrack: now #55ff55]"},
				{"diamond_pickaxe", "bedrock", "Bedrock: unbreakable #555555]"},
				{"diamond_pickaxe", "short_grass", "Short Grass: instant #55ff55]"},
				{"shears", "air", "[Shears #ffffff, Speed: 15 #ffaa00, Good for: wool #aaaaaa]"},
				{"stick", "iron_ore", "[Stick #ffffff]"}}) {
			assertTrue(tooltip(c[0], c[1]).endsWith(c[2]), c[2]);
		}
	}

	@Test
	void demoSavesFourTooltipScreenshotsAndStops(@TempDir File dir) throws Exception {
		System.setProperty("brilemex_tooltips.demo", "true");
		Main.main(new String[] {"--gameDir", dir.getPath()});
		for (String name : List.of("01-picareta", "02-machado", "03-pa", "04-obsidiana")) {
			int[] rgb = ImageIO.read(new File(dir, "screenshots/demo-" + name + ".png")).getRGB(0, 0, 854, 480, null, 0, 854);
			// Opaque gold, the speed line's colour, since getRGB reports alpha 0xFF for this RGB
			// image.
			assertTrue(IntStream.of(rgb).anyMatch(c -> c == 0xFFFFAA00), name + " shows a speed line");
		}
	}
}
