// Stand-in for the game's blocks, one state each.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.Tool;

public record BlockState(String name, float hardness, boolean requiresCorrectToolForDrops, String... tags) {
	public static final BlockState AIR = new BlockState("Air", 0, false);
	public static final Map<String, BlockState> BY_ID = Map.of("air", AIR,
			"iron_ore", new BlockState("Iron Ore", 3, true, "mineable/pickaxe", "incorrect_for_wooden_tool"),
			"obsidian", new BlockState("Obsidian", 50, true, "mineable/pickaxe", "incorrect_for_wooden_tool", "incorrect_for_iron_tool"),
			"netherrack", new BlockState("Netherrack", 0.4F, true, "mineable/pickaxe"),
			"bedrock", new BlockState("Bedrock", -1, false),
			"short_grass", new BlockState("Short Grass", 0, false),
			"cobweb", new BlockState("Cobweb", 4, true));

	public BlockState getBlock() { return this; } // one state a block
	public Component getName() { return Component.literal(name); }
	/**
	 * Level and position are ignored and the fixed hardness is returned, with bedrock's -1 meaning
	 * unbreakable as in the game.
	 */
	public float getDestroySpeed(Object level, Object pos) { return hardness; }
	public boolean is(Tool.Tag tag) { return List.of(tags).contains(tag.getPath()); }
}
