// Stand-in for the game's Tool component.
package net.minecraft.world.item.component;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.level.block.state.BlockState;

public record Tool(List<Rule> rules) {
	/**
	 * The default speed is fixed at 1, whereas the game's Tool carries its own default.
	 */
	public float getMiningSpeed(BlockState state) { return first(state, Rule::speed, 1F); }
	public boolean isCorrectForDrops(BlockState state) { return first(state, Rule::correctForDrops, false); }

	private <T> T first(BlockState state, Function<Rule, Optional<T>> value, T fallback) {
		return rules.stream().filter(rule -> rule.blocks.unwrapKey.map(state::is).orElse(rule.blocks.values.contains(state))).flatMap(rule -> value.apply(rule).stream()).findFirst().orElse(fallback);
	}

	public record Rule(Blocks blocks, Optional<Float> speed, Optional<Boolean> correctForDrops) {}

	public record Blocks(Optional<Tag> unwrapKey, List<BlockState> values) {}

	public record Tag(String getPath) {
		public Tag location() { return this; }
	}
}
