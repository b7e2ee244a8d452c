// Stand-in for the game's items.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Tool.*;
import net.minecraft.world.level.block.state.BlockState;

public record Item(String name, Tool tool) {
	/**
	 * Shears get only cobweb and wool rules, fewer than the game gives them.
	 */
	public static final Map<String, Item> BY_ID = Map.of(
			"diamond_pickaxe", tier("Diamond Pickaxe", "diamond", "pickaxe", 8),
			"iron_axe", tier("Iron Axe", "iron", "axe", 6),
			"wooden_shovel", tier("Wooden Shovel", "wooden", "shovel", 2),
			"shears", new Item("Shears", new Tool(List.of(new Rule(new Blocks(Optional.empty(), List.of(BlockState.BY_ID.get("cobweb"))), Optional.of(15F), Optional.of(true)), rule("wool", 5F, null)))),
			"stick", new Item("Stick", null));

	private static Item tier(String name, String tier, String kind, float speed) {
		return new Item(name, new Tool(List.of(rule("incorrect_for_" + tier + "_tool", null, false), rule("mineable/" + kind, speed, true))));
	}

	private static Rule rule(String tag, Float speed, Boolean correctForDrops) {
		return new Rule(new Blocks(Optional.of(new Tag(tag)), List.of()), Optional.ofNullable(speed), Optional.ofNullable(correctForDrops));
	}

	public interface TooltipContext {}
}
